/*
 * Each invoke calls load(false) on the view model's followingItems.
 */
package co.jaltavo.app.feature.updates.ui

internal class LoadFollowingAction(
    private val viewModel: UpdatesViewModel
) {
    operator fun invoke() {
        viewModel.followingItems.load(false)
    }
}
