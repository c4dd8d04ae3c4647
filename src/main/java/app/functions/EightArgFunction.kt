package app.functions

/**
 * A function that takes 8 arguments.
 */
interface EightArgFunction<in T1, in T2, in T3, in T4, in T5, in T6, in T7, in T8, out R> : Function<R>
