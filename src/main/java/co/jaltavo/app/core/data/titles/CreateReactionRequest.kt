/*
 * Posts a user's reaction to a single title, together with a related user handle and a comment,
 * and returns the API call's result unchanged.
 */
package co.jaltavo.app.core.data.titles

import co.jaltavo.app.core.data.titles.model.ReactionBody
import co.jaltavo.app.core.model.titles.Reaction

internal class CreateReactionRequest(
    private val repository: TitlesRepositoryImpl,
    private val titleId: String,
    private val reaction: Reaction,
    private val userName: String,
    private val comment: String,
    private val visible: Boolean,
) {

    /**
     * The reaction is sent as its raw value, and the visible flag fills the spoiler field.
     */
    suspend operator fun invoke() = repository.apiService.postTitleAction(
        titleId,
        ReactionBody(
            action = reaction.value,
            relatedUserHandle = userName,
            comment = comment,
            spoiler = visible,
        )
    )
}
