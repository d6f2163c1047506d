/*
 * A feed title card that holds one FeedItem and turns it into analytics event builders, together
 * with the adapter position, the item count, the page and the tab. The comment view inside the
 * card reports through commentEventReporter, whose four callbacks all go through
 * createReportingEvent. Because these callbacks and getUserId all read feedItem, it must be
 * assigned before any of them runs.
 */
package co.jaltavo.app.feature.main.ui.feed

import app.analytics.CommentItemAnalytics
import android.content.Context
import android.util.AttributeSet
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.analytics.Source
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.ui.extensions.parentAdapterItemCount
import co.jaltavo.app.core.ui.extensions.parentAdapterPosition
import co.jaltavo.app.core.ui.titles.TitleCardView
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.ui.comment.old.CommentItemView

class FeedTitleCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : TitleCardView(context, attrs, defStyle) {

    /**
     * This is lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    lateinit var feedItem: FeedItem

    override val inflatedLayoutId: Int get() = R.layout.feed_card_item

    @get:JvmName("getCommentView")
    internal val commentView: CommentItemView = findViewById(R.id.comment)

    /**
     * The two event methods return an unbuilt builder that callers can extend. The two tracker
     * methods call build() and return the finished event.
     */
    val commentEventReporter = object : CommentItemAnalytics {
        override fun createPrimaryEvent(view: CommentItemView) =
            createReportingEvent(AnalyticsEvent.REPORT)

        override fun createPrimaryTracker(view: CommentItemView) =
            createReportingEvent(analyticsEvent = AnalyticsEvent.MORE_OPTIONS).build()

        override fun createSecondaryTracker(view: CommentItemView) =
            createReportingEvent(analyticsEvent = AnalyticsEvent.USER).build()

        override fun createSecondaryEvent(view: CommentItemView) =
            createReportingEvent(AnalyticsEvent.COMMENT_DELETE)
    }

    override fun createReportingEvent(analyticsEvent: AnalyticsEvent): ReportingEventBuilder =
        ReportingEventBuilder(AnalyticsNamespace.CARD, analyticsEvent).apply {
            // The view's values are copied into locals first. Inside apply, names such as tab and
            // position would otherwise resolve to the builder's own properties.
            val feedItem = feedItem
            val position = parentAdapterPosition
            val itemCount = parentAdapterItemCount
            val analyticsPage = analyticsPage
            val tab = analyticsTab

            cardId = feedItem.title?.id
            sourceUserId = feedItem.user?.id
            reaction = feedItem.reaction
            // This is true only for a positive count; for example, a count of 0 gives false.
            hasComments = feedItem.count > 0
            setHasPlatform(feedItem.title?.streamingProviders)
            this.position = position
            count = itemCount
            this.tab = tab
            page = analyticsPage

            // Only TITLE events are marked as coming from the image. Every other event leaves
            // source at the builder's default.
            if (analyticsEvent == AnalyticsEvent.TITLE) {
                source = Source.IMAGE
            }
        }

    fun getUserId(): String? = feedItem.user?.id

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
