/*
 * Infers keyboard visibility from layout changes and calls back only when the state flips.
 */
package co.jaltavo.app.core.ui.extensions

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

class KeyboardVisibilityListener(
    val rootView: View,
    val keyboardVisible: Ref.BooleanRef,
    val callback: (Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        val screenHeight = rootView.rootView.height
        // The covered height is the gap below the visible frame. For example, a 2000 px root with
        // a visible bottom of 1200 gives 800, which is above 300, so the keyboard counts as
        // visible.
        val keypadHeight = screenHeight - r.bottom
        if (keypadHeight > screenHeight * 0.15) { // keyboard counts as visible when it covers more than 15% of the screen
            if (!keyboardVisible.element) {
                keyboardVisible.element = true
                callback(true)
            }
        } else {
            if (keyboardVisible.element) {
                keyboardVisible.element = false
                callback(false)
            }
        }
    }
}
