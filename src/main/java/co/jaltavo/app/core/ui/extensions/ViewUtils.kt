/*
 * View helpers for the keyboard, a fade transition, resource lookups and the view's place in a
 * RecyclerView parent.
 */
package co.jaltavo.app.core.ui.extensions

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors

fun View.hideKeyboard() {
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // Unlike the Activity version, this does not clear focus and uses HIDE_IMPLICIT_ONLY.
    inputManager?.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

fun View.showKeyboard() {
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Fades this view to transparent over 300 ms, then swaps visibility. The faded view keeps alpha 0,
 * and the target's alpha is not touched.
 */
fun View.fadeOutAndReplace(target: View) {
    animate()
        .setInterpolator(AccelerateInterpolator())
        .alpha(0f)
        .setDuration(300)
        .withEndAction {
            // Hide the old view and show the new one
            gone()
            target.visible()
        }
        .start()
}

fun View.getDimensionPixelSize(resId: Int): Int = resources.getDimensionPixelSize(resId)

/**
 * Falls back to black when the theme does not define the attribute.
 */
fun View.getThemeColor(color: Int): Int = MaterialColors.getColor(context, color, Color.BLACK)

fun View.getStringResource(resourceId: Int): String = context.getString(resourceId)

/**
 * Null unless the direct parent is a RecyclerView with a layout manager. The position comes from
 * that layout manager.
 */
val View.parentAdapterPosition: Int?
    get() {
        (parent as? RecyclerView)?.let {
            if (it.layoutManager != null) {
                return it.layoutManager!!.getPosition(this)
            }
        }
        return null
    }

val View.parentAdapterItemCount: Int?
    get() = (parent as? RecyclerView)?.adapter?.itemCount
