/*
 * Each invoke calls load(false) on the view model's inTheatersItems.
 */
package co.jaltavo.app.feature.updates.ui

internal class LoadInTheatersAction(
    private val viewModel: UpdatesViewModel
) {
    operator fun invoke() {
        viewModel.inTheatersItems.load(false)
    }
}
