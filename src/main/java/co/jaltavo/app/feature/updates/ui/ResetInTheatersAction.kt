/*
 * Each invoke calls refresh on the view model's inTheatersItems.
 */
package co.jaltavo.app.feature.updates.ui

internal class ResetInTheatersAction(
    private val viewModel: UpdatesViewModel
) {
    operator fun invoke() {
        viewModel.inTheatersItems.refresh()
    }
}
