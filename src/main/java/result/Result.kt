package result

/**
 * Outcome that the repositories hand to the domain layer: the mapped data, or the error that
 * stopped the call or the mapping.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    data class Failure(val error: Throwable) : Result<Nothing>()
}
