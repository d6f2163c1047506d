/*
 * Each invoke calls refresh on the view model's followingItems.
 */
package co.jaltavo.app.feature.updates.ui

internal class ResetFollowingItemsAction(
    private val viewModel: UpdatesViewModel
) {
    operator fun invoke() {
        viewModel.followingItems.refresh()
    }
}
