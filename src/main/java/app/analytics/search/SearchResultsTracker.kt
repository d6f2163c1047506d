/*
 * Times a search from its first loading state without data to its outcome, and logs one
 * SEARCH_RESULTS event for it. Content states are ignored while searchQuery is null or blank. A
 * loading state without data starts the clock, an error without data reports FAILED, any state
 * carrying data reports SUCCESS with its item count, and destroying the lifecycle owner reports
 * ABORTED. searchStartTime links these steps: reporting is skipped while it is 0 and resets it to
 * 0, so each started search yields at most one event.
 */
package app.analytics.search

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

class SearchResultsTracker<T>(
    private val namespace: AnalyticsNamespace,
    private val tab: AnalyticsTab? = null,
    private val builderConfigurer: (ReportingEventBuilder.() -> Unit)? = null,
) : Observer<ContentState<T>>, DefaultLifecycleObserver {

    var searchQuery: String? = null

    // 0 means no search is currently being timed.
    private var searchStartTime = 0L

    override fun onChanged(state: ContentState<T>) {
        val query = searchQuery
        if (query.isNullOrBlank()) return
        val loadState = state.loadState
        val data = state.data

        if (loadState is LoadState.Loading && data == null) {
            searchStartTime = System.currentTimeMillis()
        }

        if (loadState is LoadState.Error && data == null) {
            reportSearchResults(
                result = EventResult.FAILED,
                count = null,
            )
        }

        // This also fires for a loading or error state that still carries data; after the first
        // report, the reset start time makes repeats do nothing.
        if (data != null) {
            reportSearchResults(
                result = EventResult.SUCCESS,
                count = data.size,
            )
        }
    }

    private fun reportSearchResults(
        result: EventResult,
        count: Int?,
    ) {
        if (searchStartTime == 0L) return
        val duration = System.currentTimeMillis() - searchStartTime
        AnalyticsTracker.logEvent(
            ReportingEventBuilder(
                namespace = namespace,
                event = AnalyticsEvent.SEARCH_RESULTS,
            ).apply {
                // The configurer runs first, so the duration, tab, count, text and result set
                // below override anything it set.
                builderConfigurer?.invoke(this)
                durationMs = duration.toInt()
                this.tab = this@SearchResultsTracker.tab
                this.count = count
                text = searchQuery
                setResult(result)
            }.build(),
        )
        searchStartTime = 0L
    }

    override fun onDestroy(owner: LifecycleOwner) {
        reportSearchResults(
            result = EventResult.ABORTED,
            count = null,
        )
    }
}
