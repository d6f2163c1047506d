/*
 * Runs a title search with filters for media type, sort, year, status, page and language, passing
 * each one as given.
 */
package co.jaltavo.app.core.data.titles

internal class SearchTitlesRequest(
    private val repository: TitlesRepositoryImpl,
    private val query: String,
    private val mediaType: String,
    private val sort: String,
    private val year: String,
    private val status: String,
    private val page: Int,
    private val language: String,
) {

    /**
     * The arguments are positional, so their order must match the API method's parameter order.
     */
    suspend operator fun invoke() = repository.apiService.searchTitles(
        query,
        mediaType,
        sort,
        year,
        status,
        page,
        language,
    )
}
