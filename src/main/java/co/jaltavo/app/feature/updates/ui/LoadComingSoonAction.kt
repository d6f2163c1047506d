/*
 * Each invoke calls load(false) on the view model's hotComingSoonItems.
 */
package co.jaltavo.app.feature.updates.ui

internal class LoadComingSoonAction(
    private val viewModel: UpdatesViewModel
) {
    operator fun invoke() {
        viewModel.hotComingSoonItems.load(false)
    }
}
