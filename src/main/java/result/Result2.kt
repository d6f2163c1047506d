package result

/**
 * Outcome of a data call, as BaseRepository.execute returns it: the value, or the throwable that
 * stopped the call.
 */
sealed class Result2<out T> {
    data class Success<out T>(val value: T) : Result2<T>()

    data class Failure(val throwable: Throwable) : Result2<Nothing>()
}
