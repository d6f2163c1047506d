/*
 * Collects queued counts. Each value updates the fragment, then shows a snackbar titled with the
 * formatted count and subtitled with a plural string chosen by that count.
 */
package co.jaltavo.app.feature.main.ui.profile

import app.counter.CountFormatter
import kotlinx.coroutines.flow.FlowCollector
import app.snackbar.SnackbarView

internal class ProfileCountCollector(val fragment: ProfileFragment) : FlowCollector<Int> {
    override suspend fun emit(count: Int) {
        fragment.updateQueuedCount(count)
        // requireView throws if the fragment has no view, so counts must arrive only while the
        // fragment has a view.
        val view = fragment.requireView()
        val countSnackbar = SnackbarView.build(view)
        countSnackbar.pendingCount = count
        val binding = countSnackbar.binding
        binding.titleText.text = CountFormatter.format(count)
        val resources = binding.root.context.resources
        val shownCount = countSnackbar.pendingCount
        binding.subtitleText.text = resources.getQuantityString(2131886085, shownCount, shownCount)
        countSnackbar.snackbar.show()
    }
}
