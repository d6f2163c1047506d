package result

fun Result2<*>.isSuccess(): Boolean = this is Result2.Success

/**
 * The value of a success; throws when called on a failure.
 */
fun <T> Result2<T>.successValue(): T = when (this) {
    is Result2.Success -> value
    is Result2.Failure -> throw IllegalStateException("No value in a failed result", throwable)
}

/**
 * The throwable of a failure; throws when called on a success.
 */
fun exceptionOf(result: Result2<*>): Throwable = when (result) {
    is Result2.Failure -> result.throwable
    is Result2.Success -> throw IllegalStateException("No error in a successful result")
}
