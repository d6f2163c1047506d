package cleanup

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

/**
 * Logs a push clean-up call (token deletion) that failed.
 */
class CleanupFailureListener(val mode: Int) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Timber.e(exception)
    }
}
