package co.jaltavo.app.core.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.LiveData
import co.jaltavo.app.core.ui.loader.FullScreenProgressDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the screens and bottom sheets (a bottom-sheet dialog fragment shown in a container is
 * a plain screen). With a view model, its events are handled here: errors are shown, loading
 * toggles the full-screen loader, results are shown as a short toast (a string resource) and
 * pending events are navigation directions.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : BottomSheetDialogFragment(layoutId) {

    open val viewModel: BaseViewModel? = null

    private val loader by lazy { FullScreenProgressDialog(requireActivity()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.let { viewModel ->
            observe(viewModel.errorEvent, FragmentEventHandler(this, 0))
            observe(viewModel.loadingEvent, FragmentEventHandler(this, 1))
            observe(viewModel.resultEvent, FragmentEventHandler(this, 2))
            observe(viewModel.pendingEvent, FragmentEventHandler(this, 3))
        }
    }

    fun showLoading() = loader.showLoader()

    fun hideLoading() = loader.hideLoader()

    /** Observes for as long as the view lives. */
    fun <T> observe(liveData: LiveData<T>, onChanged: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner) { onChanged(it) }
    }
}
