package app.functions

/**
 * A function that takes 1 argument.
 *
 */
fun interface OneArgFunction<in T1, out R> : (T1) -> R {
    /** Invokes the function with the specified argument. */
    override operator fun invoke(arg1: T1): R
}
