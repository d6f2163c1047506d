/*
 * Lifecycle observer that makes an activity's window resize for the soft keyboard while started
 * and puts back the earlier mode on stop. The mode saved in onStart is what onStop restores, and a
 * null activity or window turns both calls into no-ops.
 */
package app.ui.softinput

import android.app.Activity
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ActivityKeyboardModeObserver(
    private val activity: Activity?
) : DefaultLifecycleObserver {

    private var previousSoftInputMode: Int? = null

    override fun onStart(owner: LifecycleOwner) {
        previousSoftInputMode = activity?.window?.attributes?.softInputMode
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onStop(owner: LifecycleOwner) {
        val previousMode = previousSoftInputMode
        // Null means nothing was captured in onStart, so the window is left as it is.
        if (previousMode != null) {
            activity?.window?.setSoftInputMode(previousMode)
        }
    }
}
