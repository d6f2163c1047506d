/*
 * Shows or hides the soft keyboard for an activity and attaches a global layout listener that
 * reports keyboard visibility.
 */
package co.jaltavo.app.core.ui.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref

fun FragmentActivity.showKeyboard() {
    val imm: InputMethodManager = (getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
    if (currentFocus != null) {
        // Only the focused view can receive the input, so nothing happens when no view has focus.
        imm.showSoftInput(currentFocus!!, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun Activity.hideKeyboard(fromView: View? = null) {
    val imm: InputMethodManager? = (getSystemService(Context.INPUT_METHOD_SERVICE)) as? InputMethodManager
    val view = fromView ?: currentFocus
    view?.let {
        // Focus is cleared before the window is asked to hide the keyboard, so the view gives up
        // focus even if the input manager is missing.
        it.clearFocus()
        imm?.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

fun FragmentActivity.addKeyboardVisibilityListener(callback: (Boolean) -> Unit): KeyboardVisibilityListener {
    val contentView = findViewById<View>(android.R.id.content) as ViewGroup
    val rootView = contentView.getChildAt(0)
    // The shared flag starts as false, so the first layout with the keyboard up reports true. Keep
    // the returned listener to remove it from the view tree observer later.
    val keyboardVisible = Ref.BooleanRef()
    val listener = KeyboardVisibilityListener(rootView, keyboardVisible, callback)
    rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    return listener
}
