/*
 * Fragment helpers: one shows a generic error snackbar, the other notifies the host activity of an
 * empty deeplink flow action and then finishes it.
 */
package co.jaltavo.app.core.ui.extensions

import androidx.fragment.app.Fragment
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.R
import com.google.android.material.snackbar.Snackbar
import app.navigation.EventSink
import app.navigation.FlowAction

fun BaseFragment2.showSnackbar() {
    val text = getString(R.string.error)
    // Nothing is shown while the fragment has no view.
    view?.let { Snackbar.make(it, text, Snackbar.LENGTH_LONG).show() }
}

fun Fragment.finishHostActivity() {
    (requireActivity() as? EventSink)?.send(FlowAction.DeeplinkFlowAction(null))
    activity?.finish()
}
