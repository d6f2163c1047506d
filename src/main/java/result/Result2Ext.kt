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

fun <T, R> Result2<T>.map(transform: (T) -> R): Result2<R> = when (this) {
    is Result2.Success -> Result2.Success(transform(value))
    is Result2.Failure -> this
}

/**
 * The throwable of a failure, called on the result.
 */
@JvmName("exceptionOfReceiver")
fun Result2<*>.exceptionOf(): Throwable = exceptionOf(this)
