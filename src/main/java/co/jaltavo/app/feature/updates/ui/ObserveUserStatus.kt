/*
 * Wraps the repository's user-status change stream in UserStatusFilterFlow and hands each change
 * that passes to an UpdatesContentCollector.
 */
package co.jaltavo.app.feature.updates.ui

internal class ObserveUserStatus(
    private val viewModel: UpdatesViewModel
) {
    suspend operator fun invoke() {
        UserStatusFilterFlow(viewModel.userStatusChangesUseCase.repository.userStatusChanges())
            .collect(UpdatesContentCollector(viewModel))
    }
}
