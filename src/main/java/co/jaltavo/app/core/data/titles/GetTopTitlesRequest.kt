/*
 * Fetches one page of the "TOP_TEN" list for a region, passing the list name before the page and
 * the region.
 */
package co.jaltavo.app.core.data.titles

internal class GetTopTitlesRequest(
    private val repository: TitlesRepositoryImpl,
    private val page: Int,
    private val region: String,
) {

    suspend operator fun invoke() = repository.apiService.getTopTitles(
        "TOP_TEN",
        page,
        region,
    )
}
