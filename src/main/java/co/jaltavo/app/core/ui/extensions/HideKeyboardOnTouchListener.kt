/*
 * Hides the soft keyboard whenever the listened view is touched, and finds the activity by
 * unwrapping the view's context when none is given.
 */
package co.jaltavo.app.core.ui.extensions

import android.app.Activity
import android.content.ContextWrapper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity

fun View.setHideKeyboardOnTouch() {
    // useTargetView is false here, so the keyboard is hidden from whichever view currently has
    // focus.
    setOnTouchListener(HideKeyboardOnTouchListener(null, false, this))
}

class HideKeyboardOnTouchListener(
    val activity: FragmentActivity?,
    val useTargetView: Boolean,
    val targetView: View?
) : View.OnTouchListener {

    /**
     * Returns false so the touch is not consumed and the view's normal touch handling still runs.
     * If no Activity is found, it does nothing.
     */
    override fun onTouch(view: View, event: MotionEvent?): Boolean {
        val activity = this.activity ?: run {
            var context = view.context
            // Unwrap the context until the hosting Activity is found
            while (context !is Activity && context is ContextWrapper) {
                context = context.baseContext
            }
            context as? Activity
        }

        activity?.let {
            if (useTargetView) {
                activity.hideKeyboard(targetView)
            } else {
                activity.hideKeyboard()
            }
        }

        return false
    }
}
