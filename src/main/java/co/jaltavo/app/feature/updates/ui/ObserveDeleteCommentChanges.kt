/*
 * Wraps the repository's delete-comment change stream in DeleteCommentFilterFlow and hands each
 * change that passes to an IdCollector.
 */
package co.jaltavo.app.feature.updates.ui

internal class ObserveDeleteCommentChanges(
    private val viewModel: UpdatesViewModel
) {
    suspend operator fun invoke() {
        DeleteCommentFilterFlow(viewModel.deleteCommentChangesUseCase.repository.deleteCommentChanges())
            .collect(IdCollector(viewModel))
    }
}
