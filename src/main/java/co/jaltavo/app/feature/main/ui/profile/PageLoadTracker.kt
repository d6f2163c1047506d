package co.jaltavo.app.feature.main.ui.profile

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEvent
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.analytics.events.LoadState

/**
 * Reports the profile `page_load` event by watching profile state transitions.
 * Measures the time from the latest Loading state to the first loaded user or error,
 * and reports an abort if destroyed before that.
 */
class PageLoadTracker(val username: String?) : Observer<ProfileState>, DefaultLifecycleObserver {

    /**
     * Zero means no timing is in progress.
     */
    var startTimeMillis: Long = 0L
    var reported = false

    fun reportPageLoad(result: EventResult, sourceUserId: String?) {
        // Guard against double reporting
        if (!(this.startTimeMillis > 0L) || this.reported) return
        // Duration is measured in ms, e.g. a start at 1000 and a report at 1450 give 450.
        val duration = System.currentTimeMillis() - this.startTimeMillis
        this.startTimeMillis = 0L
        this.reported = true
        val reportingEvent: ReportingEvent = ReportingEventBuilder(
            namespace = AnalyticsNamespace.PROFILE,
            event = AnalyticsEvent.PAGE_LOAD
        ).apply {
            durationMs = duration.toInt()
            this.sourceUserId = sourceUserId
            setResult(result = result)
        }.build()
        AnalyticsTracker.logEvent(reportingEvent)
    }

    override fun onChanged(state: ProfileState) {
        val loadState = state.loadState

        // Restart timing whenever loading begins
        if (loadState is LoadState.Loading) {
            this.startTimeMillis = System.currentTimeMillis()
        }

        // For the owner's profile, start timing here if no Loading state was seen
        state.user?.also { profile ->
            if (profile.isCurrentUser && this.startTimeMillis == 0L) {
                this.startTimeMillis = System.currentTimeMillis()
            }
            this.reportPageLoad(result = EventResult.SUCCESS, sourceUserId = profile.id)
        }
        // The user check runs first, so a state with both a user and an Error reports SUCCESS.
        if (loadState is LoadState.Error) {
            this.reportPageLoad(result = EventResult.FAILED, sourceUserId = username)
        }
    }

    /**
     * Reports an abort only if no result was reported before destruction.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        this.reportPageLoad(result = EventResult.ABORTED, sourceUserId = username)
    }
}
