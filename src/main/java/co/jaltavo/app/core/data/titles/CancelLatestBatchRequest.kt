/*
 * Asks the API to cancel the latest batch and reports the HTTP outcome as a result value, wrapping
 * an unsuccessful response instead of throwing it.
 */
package co.jaltavo.app.core.data.titles

import result.Result2
import retrofit2.HttpException

internal class CancelLatestBatchRequest(
    private val repository: TitlesRepositoryImpl,
) {

    suspend operator fun invoke(): Result2<Unit> {
        val response = repository.apiService.cancelLatestBatch()
        return if (response.isSuccessful) {
            Result2.Success(Unit)
        } else {
            Result2.Failure(HttpException(response))
        }
    }
}
