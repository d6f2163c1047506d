/*
 * Invoking loads a title by id; updateReaction sends the current and new reaction plus a comment
 * to the repository.
 */
package usecase

import co.jaltavo.app.core.model.titles.Reaction
import app.api.TitlesRepository

class ReactionUpdater(val repository: TitlesRepository) {

    suspend operator fun invoke(titleId: String?) = repository.getTitle(titleId)

    fun updateReaction(titleId: String, currentReaction: Reaction?, newReaction: Reaction, comment: String?) {
        // The other three arguments are always passed as null, false and null.
        repository.createReaction(titleId, currentReaction, newReaction, null, comment, false, null)
    }
}
