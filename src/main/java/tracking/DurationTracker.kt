package tracking

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEvent

/**
 * Times each stay on a screen from resume to pause and logs the event [buildEvent] makes of the
 * time spent, in milliseconds; a null event logs nothing.
 */
class DurationTracker(private val buildEvent: (Long) -> ReportingEvent?) : DefaultLifecycleObserver {

    private var resumedAtMillis = 0L

    override fun onResume(owner: LifecycleOwner) {
        resumedAtMillis = System.currentTimeMillis()
    }

    override fun onPause(owner: LifecycleOwner) {
        buildEvent(System.currentTimeMillis() - resumedAtMillis)?.let { AnalyticsTracker.logEvent(it) }
    }
}
