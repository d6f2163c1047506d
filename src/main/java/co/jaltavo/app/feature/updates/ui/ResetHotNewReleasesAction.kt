/*
 * Each invoke calls refresh on the view model's hotNewReleasesItems.
 */
package co.jaltavo.app.feature.updates.ui

internal class ResetHotNewReleasesAction(
    private val viewModel: UpdatesViewModel
) {
    operator fun invoke() {
        viewModel.hotNewReleasesItems.refresh()
    }
}
