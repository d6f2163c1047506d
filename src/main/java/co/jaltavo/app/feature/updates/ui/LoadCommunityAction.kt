/*
 * Each invoke calls load(false) on the view model's communityItems.
 */
package co.jaltavo.app.feature.updates.ui

internal class LoadCommunityAction(
    private val viewModel: UpdatesViewModel
) {
    operator fun invoke() {
        viewModel.communityItems.load(false)
    }
}
