package app.functions

/**
 * A function that takes 11 arguments.
 */
interface ElevenArgFunction<in T1, in T2, in T3, in T4, in T5, in T6, in T7, in T8, in T9, in T10, in T11, out R> : Function<R>
