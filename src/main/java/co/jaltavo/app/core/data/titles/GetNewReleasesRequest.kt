/*
 * Fetches one page of new releases for a country and returns the API call's result unchanged.
 */
package co.jaltavo.app.core.data.titles

internal class GetNewReleasesRequest(
    private val repository: TitlesRepositoryImpl,
    private val page: Int,
    private val country: String,
) {

    suspend operator fun invoke() = repository.apiService.getNewReleases(
        page,
        country,
    )
}
