/*
 * Lifecycle observer that hides the host activity's bottom navigation while the fragment is
 * started and shows it again when it stops. Every call goes through a safe cast, so nothing
 * happens when the activity is not a BaseBindingActivity.
 */
package ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.jaltavo.app.core.ui.BaseBindingActivity

class ActivityChromeObserver(
    private val fragment: Fragment,
    private val hideChrome: Boolean = false
) : DefaultLifecycleObserver {

    /**
     * Set back to true on each onStart; clearing it before onStop skips the re-show there.
     */
    var restoreOnStop = true

    override fun onStart(owner: LifecycleOwner) {
        (fragment.activity as? BaseBindingActivity<*>)?.bottomNavVisible = !hideChrome
        restoreOnStop = true
        (fragment.activity as? BaseBindingActivity<*>)?.setBottomNavVisible(false, false)
    }

    /**
     * bottomNavVisible is set to true whatever restoreOnStop holds.
     */
    override fun onStop(owner: LifecycleOwner) {
        (fragment.activity as? BaseBindingActivity<*>)?.bottomNavVisible = true
        if (restoreOnStop) {
            (fragment.activity as? BaseBindingActivity<*>)?.setBottomNavVisible(true, false)
        }
    }
}
