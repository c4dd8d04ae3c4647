package app.functions

/**
 * A function that takes 3 arguments.
 *
 */
fun interface ThreeArgFunction<in T1, in T2, in T3, out R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    public operator fun invoke(arg1: T1, arg2: T2, arg3: T3): R
}
