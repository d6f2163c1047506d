/*
 * Searches batches by a free-text query and returns the API call's result unchanged.
 */
package co.jaltavo.app.core.data.titles

internal class SearchTitleForBatchRequest(
    private val repository: TitlesRepositoryImpl,
    private val query: String,
) {

    suspend operator fun invoke() = repository.apiService.searchBatches(query)
}
