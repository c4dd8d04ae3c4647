package kotlinx.coroutines.flow

/** The interface V_2 implements (it declares no members). */
interface d_2
