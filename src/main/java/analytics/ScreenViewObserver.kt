package analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.analytics.AnalyticsTracker

/**
 * Logs a screen view each time the owner resumes, so coming back to a screen counts again.
 * contentId, when given, is sent as content_id.
 */
class ScreenViewObserver(
    private val screenName: AnalyticsScreenName,
    private val contentId: String? = null,
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        AnalyticsTracker.logScreenView(screenName, contentId)
    }
}
