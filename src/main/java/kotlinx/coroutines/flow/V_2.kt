/*
 * Declares a generic class V_2 whose only content is implementing the interface d_2.
 */
package kotlinx.coroutines.flow

class V_2<T>() : d_2
