/*
 * Fetches the items of the given batch, always passing the fixed filter "FOUND" as the second
 * argument.
 */
package co.jaltavo.app.core.data.titles

internal class GetLatestBatchItemsRequest(
    private val repository: TitlesRepositoryImpl,
    private val batchId: String,
) {

    suspend operator fun invoke() = repository.apiService.getLatestBatchItems(
        batchId,
        "FOUND",
    )
}
