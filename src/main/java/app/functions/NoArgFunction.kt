package app.functions

/**
 * A function that takes no arguments.
 */
fun interface NoArgFunction<out R> : Function<R> {
    /**
     * Call with no arguments; R is covariant, like the other arities.
     */
    public operator fun invoke(): R
}
