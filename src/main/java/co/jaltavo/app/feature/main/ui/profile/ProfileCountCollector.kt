package co.jaltavo.app.feature.main.ui.profile

import app.counter.CountFormatter
import kotlinx.coroutines.flow.FlowCollector
import app.snackbar.SnackbarView

internal class ProfileCountCollector(val fragment: ProfileFragment) : FlowCollector<Int> {
    /**
     * Every emitted count creates and shows a new snackbar. The plural form and the number in the
     * label both come from the same count.
     */
    override suspend fun emit(count: Int) {
        fragment.updateCount(count)
        val view = fragment.requireView()
        val countSnackbar = SnackbarView(view)
        countSnackbar.count = count
        val binding = countSnackbar.binding
        binding.countText.text = CountFormatter.format(count)
        val resources = binding.rootView.context.resources
        val shownCount = countSnackbar.count
        binding.labelText.text = resources.getQuantityString(2131886085, shownCount, shownCount)
        countSnackbar.snackbar.show()
    }
}
