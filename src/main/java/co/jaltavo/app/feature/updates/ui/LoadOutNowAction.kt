/*
 * Each invoke calls load(false) on the view model's hotNewReleasesItems.
 */
package co.jaltavo.app.feature.updates.ui

internal class LoadOutNowAction(
    private val viewModel: UpdatesViewModel
) {
    operator fun invoke() {
        viewModel.hotNewReleasesItems.load(false)
    }
}
