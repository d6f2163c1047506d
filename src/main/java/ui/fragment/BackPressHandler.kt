/*
 * Forwards system back presses to a listener while the observed fragment exists, adding the
 * callback in onCreate and removing it in onDestroy.
 */
package ui.fragment

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class BackPressHandler(private val listener: BackPressListener) : DefaultLifecycleObserver {

    interface BackPressListener {
        fun onBackPressed()
    }

    /**
     * Created enabled, so back presses are intercepted as soon as the callback is added.
     */
    private val backPressCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            listener.onBackPressed()
        }
    }

    /**
     * The owner must be a Fragment or the cast throws, and nothing is registered if it has no
     * activity yet. Passing the owner also lets the dispatcher drop the callback when that
     * lifecycle is destroyed.
     */
    override fun onCreate(owner: LifecycleOwner) {
        (owner as Fragment).activity?.onBackPressedDispatcher?.addCallback(owner, backPressCallback)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        backPressCallback.remove()
    }
}
