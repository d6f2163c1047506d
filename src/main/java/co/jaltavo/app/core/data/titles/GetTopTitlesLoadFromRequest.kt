/*
 * Fetches top titles by cursor rather than by page number, with a limit and a country, and always
 * requests the "TOP_TEN" list.
 */
package co.jaltavo.app.core.data.titles

internal class GetTopTitlesLoadFromRequest(
    private val repository: TitlesRepositoryImpl,
    private val cursor: String,
    private val limit: Int,
    private val country: String,
) {

    suspend operator fun invoke() = repository.apiService.getTopTitlesFromSource(
        cursor,
        limit,
        country,
        "TOP_TEN",
    )
}
