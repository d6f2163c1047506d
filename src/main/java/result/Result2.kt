package result

sealed class Result2<out T> {
    data class Success<out T>(val value: T) : Result2<T>()
    data class Failure(val error: Throwable) : Result2<Nothing>()
}

fun Result2<*>.isSuccess(): Boolean = this is Result2.Success

fun <T> Result2<T>.successValue(): T = (this as Result2.Success<T>).value

fun Result2<*>.exceptionOf(): Throwable = (this as Result2.Failure).error

fun <T, R> Result2<T>.map(transform: (T) -> R): Result2<R> = when (this) {
    is Result2.Success -> Result2.Success(transform(value))
    is Result2.Failure -> this
}
