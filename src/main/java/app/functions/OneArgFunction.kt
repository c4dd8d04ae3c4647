package app.functions

/**
 * A function that takes 1 argument.
 *
 */
fun interface OneArgFunction<in T1, out R> : Function<R> {
    /** Invokes the function with the specified argument. */
    public operator fun invoke(arg1: T1): R
}
