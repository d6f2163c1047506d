package functions

/**
 * A one-argument function that can stand wherever a `(P) -> R` is expected.
 */
interface ActionHandler<in P, out R> : (P) -> R
