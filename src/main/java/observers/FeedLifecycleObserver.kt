package observers

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs [onResumed] each time the owner resumes; what it returns is not used.
 */
class FeedLifecycleObserver<T>(private val onResumed: () -> T) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        onResumed()
    }

    /**
     * Runs [onResumed] again for a click on [view].
     */
    fun reportError(view: View) {
        onResumed()
    }
}
