/*
 * Fetches one page of upcoming titles for a country and returns the API call's result unchanged.
 */
package co.jaltavo.app.core.data.titles

internal class GetUpcomingRequest(
    private val repository: TitlesRepositoryImpl,
    private val page: Int,
    private val country: String,
) {

    suspend operator fun invoke() = repository.apiService.getUpcomingTitles(
        page,
        country,
    )
}
