/*
 * Sends a recommendation of one title, with a note, to a list of recipient handles; the API call's
 * result is discarded.
 */
package co.jaltavo.app.core.data.titles

import co.jaltavo.app.core.data.titles.model.RecommendationBody

internal class RecommendTitleRequest(
    private val repository: TitlesRepositoryImpl,
    private val titleId: String,
    private val message: String,
    private val recipientIds: List<String>,
) {

    suspend operator fun invoke() {
        // The message becomes the note, and recipientIds are sent as the handles.
        repository.apiService.getRecommendations(
            titleId,
            RecommendationBody(
                note = message,
                handles = recipientIds,
            )
        )
    }
}
