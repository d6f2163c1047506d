package functions

/**
 * A two-argument function that can stand wherever a `(A, B) -> R` is expected, such as a Koin
 * definition `(Scope, ParametersHolder) -> T`.
 */
interface ComposeLambda2<in A, in B, out R> : (A, B) -> R
