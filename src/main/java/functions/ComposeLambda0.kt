package functions

/**
 * A function without arguments that can stand wherever a `() -> R` is expected.
 */
interface ComposeLambda0<out R> : () -> R
