/*
 * Each invoke calls refresh on the view model's communityItems.
 */
package co.jaltavo.app.feature.updates.ui

internal class ResetCommunityItemsAction(
    private val viewModel: UpdatesViewModel
) {
    operator fun invoke() {
        viewModel.communityItems.refresh()
    }
}
