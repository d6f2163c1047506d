/*
 * Fetches titles similar to the given one, passes the limit through, and returns the API call's
 * result unchanged.
 */
package co.jaltavo.app.core.data.titles

internal class SearchSimilarTitlesRequest(
    private val repository: TitlesRepositoryImpl,
    private val titleId: String,
    private val limit: Int,
) {

    suspend operator fun invoke() = repository.apiService.getSimilarTitles(
        titleId,
        limit,
    )
}
