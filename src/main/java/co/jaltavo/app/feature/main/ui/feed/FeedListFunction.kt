/*
 * Runs one of three callbacks chosen by kind: building the tab-end analytics event, filling user
 * fields on a reporting builder, or copying a feed item with new content. _receiver and p1 are
 * cast to the types each branch expects, so a mismatched pairing throws ClassCastException.
 */
package co.jaltavo.app.feature.main.ui.feed

import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.analytics.event
import co.jaltavo.app.core.model.comments.FeedItem
import comments.ContentValue

// Backs several callbacks; [kind] selects which one runs.
internal class FeedListFunction(
    val _receiver: Any,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any =
        when (kind) {
            // Following-or-discovered feeds report under FEED and watched-or-queued feeds under
            // PROFILE; p1 must be the duration as a Long.
            0 -> event(
                when ((_receiver as FeedListFragment).params) {
                    is FeedListParams.FollowingOrDiscovered -> AnalyticsNamespace.FEED
                    is FeedListParams.WatchedOrQueued -> AnalyticsNamespace.PROFILE
                },
                AnalyticsEvent.TAB_END,
                TabEventBuilderFunction((_receiver as FeedListFragment), p1 as Long),
            )
            1 -> {
                (p1 as ReportingEventBuilder).apply {
                    (_receiver as FeedListFragment).params.let { params ->
                        if (params is FeedListParams.WatchedOrQueued) {
                            sourceUserId = params.userHandle
                            contentId = params.userHandle
                        }
                    }
                }
                // Returns Unit so that this branch still satisfies the Any result.
                Unit
            }
            else -> (p1 as FeedItem).copy(
                    content = (_receiver as ContentValue).value,
                )
        }
}
