/*
 * Registered both as an Observer of the screen's ContentState and as a lifecycle observer of its
 * owner. Both paths end in reportPageLoad, so they share startTimeMillis and reported. Because
 * reported is never reset, each instance logs at most one page_load event in its lifetime.
 */
package analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTab
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.analytics.events.ContentState
import co.jaltavo.app.core.analytics.events.LoadState

/**
 * Reports a list screen's `page_load` event in [namespace]: timed from the latest Loading state to
 * the first loaded page or error, and reported as aborted when the owner is destroyed first.
 * [onEvent] adds the screen's own fields to the event.
 */
class SearchScreenEvent(
    private val namespace: AnalyticsNamespace,
    private val tab: AnalyticsTab? = null,
    private val onEvent: (ReportingEventBuilder) -> Unit = {},
) : Observer<ContentState<*>>, DefaultLifecycleObserver {

    // Zero means no Loading state has been seen, or the start time has already been used by a
    // report.
    private var startTimeMillis = 0L
    private var reported = false

    private fun reportPageLoad(result: EventResult, count: Int?) {
        // Without an earlier Loading state, data or an error that arrives is ignored, e.g. a first
        // state with data while startTimeMillis is still 0.
        if (startTimeMillis <= 0L || reported) return
        val duration = System.currentTimeMillis() - startTimeMillis
        startTimeMillis = 0L
        reported = true
        val builder = ReportingEventBuilder(namespace, AnalyticsEvent.PAGE_LOAD)
        // Durations up to Int.MAX_VALUE milliseconds, about 24.8 days, fit this narrowing.
        builder.durationMs = duration.toInt()
        builder.count = count
        builder.tab = tab
        builder.setResult(result)
        onEvent(builder)
        AnalyticsTracker.logEvent(builder.build())
    }

    override fun onChanged(value: ContentState<*>) {
        val loadState = value.loadState
        if (loadState is LoadState.Loading) {
            startTimeMillis = System.currentTimeMillis()
        }
        if (loadState is LoadState.Error) {
            reportPageLoad(EventResult.FAILED, null)
        } else if (value.data != null) {
            // count is the size of data, so an empty list is reported as SUCCESS with count 0.
            reportPageLoad(EventResult.SUCCESS, value.data?.size)
        }
    }

    // Does nothing if a result was already reported or no Loading state was seen.
    override fun onDestroy(owner: LifecycleOwner) {
        reportPageLoad(EventResult.ABORTED, null)
    }
}
