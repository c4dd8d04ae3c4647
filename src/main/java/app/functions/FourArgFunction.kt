package app.functions

/**
 * A function that takes 4 arguments.
 */
fun interface FourArgFunction<in T1, in T2, in T3, in T4, out R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    public operator fun invoke(arg1: T1, arg2: T2, arg3: T3, arg4: T4): R
}
