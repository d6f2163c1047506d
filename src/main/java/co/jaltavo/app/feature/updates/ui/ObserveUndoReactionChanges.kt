/*
 * Wraps the repository's undo-reaction change stream in UndoReactionFilterFlow and hands each
 * change that passes to a ReactionCollector.
 */
package co.jaltavo.app.feature.updates.ui

internal class ObserveUndoReactionChanges(
    private val viewModel: UpdatesViewModel
) {
    suspend operator fun invoke() {
        UndoReactionFilterFlow(viewModel.undoReactionChangesUseCase.repository.undoReactionChanges())
            .collect(ReactionCollector(viewModel))
    }
}
