/*
 * Fetches a single title by id and returns the API call's result unchanged.
 */
package co.jaltavo.app.core.data.titles

internal class GetTitleRequest(
    private val repository: TitlesRepositoryImpl,
    private val titleId: String,
) {

    suspend operator fun invoke() = repository.apiService.getTitle(titleId)
}
