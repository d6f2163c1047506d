/*
 * Function object that routes an event to a fragment action chosen by kind: 0 shows an ErrorType,
 * 1 shows or hides loading, 2 toasts a string resource id, and any other kind navigates with
 * NavDirections.
 */
package co.jaltavo.app.core.ui

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.ui.extensions.showError

class FragmentEventHandler(private val fragment: BaseFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        when (kind) {
            // Each cast throws ClassCastException if the event's type does not match the kind.
            0 -> fragment.requireContext().showError(event as ErrorType)
            1 -> if (event as Boolean) fragment.showLoading() else fragment.hideLoading()
            2 -> Toast.makeText(fragment.requireContext(), event as Int, Toast.LENGTH_SHORT).show()
            else ->  fragment.findNavController().navigate(event as androidx.navigation.NavDirections)
        }
    }
}
