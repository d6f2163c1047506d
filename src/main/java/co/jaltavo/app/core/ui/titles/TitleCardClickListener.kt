/*
 * A click listener for a FeedTitleCardView, where kind picks the action: 0 queues the title, 1
 * logs a title event and opens the review, and any other value logs a share event and sends the
 * feed item.
 */
package co.jaltavo.app.core.ui.titles

import android.app.Activity
import android.view.View
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.feature.main.ui.feed.FeedTitleCardView
import app.navigation.Direction
import app.navigation.EventSink

class TitleCardClickListener(
    private val owner: FeedTitleCardView,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val owner = owner
        when (kind) {
            0 -> TitleCardView.addToQueue(owner)
            1 -> {
                // Logging runs before navigation, and the card's context must be an Activity
                // implementing EventSink or the cast throws.
                AnalyticsTracker.logEvent(owner.createReportingEvent(AnalyticsEvent.TITLE).build())
                ((owner.context as Activity) as EventSink).send(Direction.TitleReviewDirection(owner.title))
            }
            else -> {
                AnalyticsTracker.logEvent(owner.createReportingEvent(AnalyticsEvent.SHARE).build())
                ((owner.context as Activity) as EventSink).send(Direction.FeedItemDirection(owner.feedItem))
            }
        }
    }
}
