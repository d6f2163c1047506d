/*
 * Undoes the latest reaction on a title and reports progress through the repository's updates
 * stream: an Idle state comes first, then either ReactionChanged or Failure once the call
 * finishes.
 */
package co.jaltavo.app.core.data.titles

import app.thanks.TitleState
import result.exceptionOf
import result.isSuccess
import result.successValue
import co.jaltavo.app.core.model.titles.Reaction

internal class UndoReactionAction(
    private val repository: TitlesRepositoryImpl,
    private val titleId: String,
) {

    suspend operator fun invoke() {
        repository.updates.emit(
            TitleState.Idle(
                titleId,
            )
        )

        val result = repository.execute { repository.apiService.undoLatestReaction(titleId) }
        if (result.isSuccess()) {
            // The response's current and revoked values are each mapped back to a Reaction, and
            // revoked becomes the previous reaction.
            val current = Reaction.fromValue(result.successValue().current)
            val previous = Reaction.fromValue(result.successValue().revoked)
            repository.updates.emit(
                TitleState.ReactionChanged(
                    titleId,
                    current,
                    previous,
                )
            )
        } else {
            // On failure, the result's exception is emitted in a Failure state instead of being
            // thrown.
            repository.updates.emit(
                TitleState.Failure(
                    titleId,
                    result.exceptionOf(),
                )
            )
        }
    }
}
