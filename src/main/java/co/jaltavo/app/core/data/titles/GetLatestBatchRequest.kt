/*
 * Fetches the latest batch and returns the API call's result unchanged.
 */
package co.jaltavo.app.core.data.titles

internal class GetLatestBatchRequest(
    private val repository: TitlesRepositoryImpl,
) {

    suspend operator fun invoke() = repository.apiService.getLatestBatch()
}
