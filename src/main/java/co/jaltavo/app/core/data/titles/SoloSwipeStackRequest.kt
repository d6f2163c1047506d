/*
 * Fetches the solo swipe stack with no parameters and returns the API call's result unchanged.
 */
package co.jaltavo.app.core.data.titles

internal class SoloSwipeStackRequest(
    private val repository: TitlesRepositoryImpl,
) {

    suspend operator fun invoke() = repository.apiService.getSoloSwipeStack()
}
