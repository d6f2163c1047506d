package co.jaltavo.app.core.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.ui.extensions.showError
import co.jaltavo.app.core.ui.loader.FullScreenProgressDialog

/**
 * Base of the full screens. With a view model, its events are handled as in [BaseFragment];
 * a screen built with showsLoader false keeps the full-screen loader hidden.
 */
abstract class BaseFragment2(
    @LayoutRes layoutId: Int,
    private val showsLoader: Boolean = true,
) : Fragment(layoutId) {

    open val viewModel: BaseViewModel? get() = baseViewModel

    /** The view model under the name some screens give it; [viewModel] is it unless overridden. */
    open val baseViewModel: BaseViewModel? get() = null

    open val screenName: AnalyticsScreenName? = null

    private val loader by lazy { FullScreenProgressDialog(requireActivity()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.let { viewModel ->
            observe(viewModel.errorEvent) { requireContext().showError(it as ErrorType) }
            observe(viewModel.loadingEvent) { if (it as Boolean && showsLoader) loader.showLoader() else loader.hideLoader() }
            observe(viewModel.resultEvent) { Toast.makeText(requireContext(), it as Int, Toast.LENGTH_SHORT).show() }
            observe(viewModel.pendingEvent) { findNavController().navigate(it as NavDirections) }
        }
    }

    /** Observes for as long as the view lives. */
    fun <T> observe(liveData: LiveData<T>, onChanged: (T) -> Any?) {
        liveData.observe(viewLifecycleOwner) { onChanged(it) }
    }
}
