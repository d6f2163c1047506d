/*
 * Wraps the repository's edit-comment change stream in EditCommentFilterFlow and hands each change
 * that passes to an ItemUpdateFlowCollector.
 */
package co.jaltavo.app.feature.updates.ui

internal class ObserveEditCommentChanges(
    private val viewModel: UpdatesViewModel
) {
    suspend operator fun invoke() {
        EditCommentFilterFlow(viewModel.editCommentChangesUseCase.repository.editCommentChanges())
            .collect(ItemUpdateFlowCollector(viewModel))
    }
}
