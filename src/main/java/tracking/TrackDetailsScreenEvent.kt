package tracking

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEventBuilder

/**
 * Times each visit of a detail screen: from resume to pause it logs [screenName]'s `view_end`
 * event with the time spent and, as content_id, the id [objectIdProvider] gives at that moment.
 */
class TrackDetailsScreenEvent(
    private val screenName: AnalyticsNamespace,
    private val objectIdProvider: () -> String?,
) : DefaultLifecycleObserver {

    private var resumedAtMillis = 0L

    override fun onResume(owner: LifecycleOwner) {
        resumedAtMillis = System.currentTimeMillis()
    }

    override fun onPause(owner: LifecycleOwner) {
        val builder = ReportingEventBuilder(screenName, AnalyticsEvent.VIEW_END)
        builder.setDurationMs(System.currentTimeMillis() - resumedAtMillis)
        builder.contentId = objectIdProvider()
        AnalyticsTracker.logEvent(builder.build())
    }
}
