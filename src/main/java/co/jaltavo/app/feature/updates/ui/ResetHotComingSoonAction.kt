/*
 * Each invoke calls refresh on the view model's hotComingSoonItems.
 */
package co.jaltavo.app.feature.updates.ui

internal class ResetHotComingSoonAction(
    private val viewModel: UpdatesViewModel
) {
    operator fun invoke() {
        viewModel.hotComingSoonItems.refresh()
    }
}
