/*
 * Turns taps on the two queue button types into reaction changes. A tap either undoes the title's
 * reaction through the undo use case's repository or sends the state's reaction to the updater.
 * The two methods differ only in which states count as an undo.
 */
package ui.fragment

import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.core.ui.buttons.QueueMiniButton
import usecase.ReactionUpdater
import usecases.UndoReactionUseCase

class ReactionActions (
    private val undoReactionUseCase: UndoReactionUseCase,
    private val createReactionUseCase: ReactionUpdater
) {
    /**
     * tappedReaction is passed on as the current reaction and externalLink as the comment, and
     * either may be null.
     */
    fun applyMediaButtonClick(
        titleId: String, tappedReaction: Reaction?,
        state: QueueMediaButton.QueueState, externalLink: String? = null
    ) {
        // A REACTED button is tapped to undo its reaction, as is a title taken out of the queue.
        // Any other state applies its own reaction, and does nothing if that reaction is null.
        when (state) {
            // The undo goes straight to the repository with only titleId, so tappedReaction and
            // externalLink play no part in this branch.
            QueueMediaButton.QueueState.REACTED, QueueMediaButton.QueueState.NOT_QUEUED -> undoReactionUseCase.repository.undoReaction(titleId)
            else -> state.reaction?.let { updatedReaction ->
                createReactionUseCase.updateReaction(
                    titleId = titleId,
                    currentReaction = tappedReaction,
                    newReaction = updatedReaction,
                    comment = externalLink,
                )
            }
        }
    }

    /**
     * Same flow as the media variant, but only REACTED undoes here. Every other state goes to the
     * update branch, where a state whose reaction is null makes the tap do nothing.
     */
    fun applyMiniButtonClick(
        titleId: String, tappedReaction: Reaction?,
        state: QueueMiniButton.QueueState, externalLink: String? = null
    ) {
        when (state) {
            QueueMiniButton.QueueState.REACTED -> undoReactionUseCase.repository.undoReaction(titleId)
            else -> state.reaction?.let { updatedReaction ->
                createReactionUseCase.updateReaction(
                    titleId = titleId,
                    currentReaction = tappedReaction,
                    newReaction = updatedReaction,
                    comment = externalLink,
                )
            }
        }
    }
}
