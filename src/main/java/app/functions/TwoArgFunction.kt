package app.functions

/**
 * A function that takes 2 arguments.
 *
 */
fun interface TwoArgFunction<in T1, in T2, out R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    public operator fun invoke(arg1: T1, arg2: T2): R
}
