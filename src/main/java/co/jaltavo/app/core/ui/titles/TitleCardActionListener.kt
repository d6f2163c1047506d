/*
 * A function object for a FeedTitleCardView, where kind picks one of two actions. Kind 0 takes a
 * Reaction, builds a reporting event for the four reactions that map to an analytics event, and
 * sends a ReactionDirection through the view's context. That context must be an Activity that
 * implements EventSink, or the casts throw. Any other kind returns the reporting event built for
 * the given AnalyticsEvent. A wrongly typed arg fails its cast.
 */
package co.jaltavo.app.core.ui.titles

import android.app.Activity
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.feature.main.ui.feed.FeedTitleCardView
import app.navigation.Direction
import app.navigation.EventSink

class TitleCardActionListener(
    private val owner: FeedTitleCardView,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val owner = owner
        return when (kind) {
            0 -> {
                val reaction = arg as Reaction
                val reactionEvent = when (reaction) {
                    Reaction.LIKE -> AnalyticsEvent.LIKE
                    Reaction.DISLIKE -> AnalyticsEvent.DISLIKE
                    Reaction.LOVE -> AnalyticsEvent.LOVE
                    Reaction.QUEUE -> AnalyticsEvent.QUEUE
                    else -> null
                }
                val reportingEventBuilder = reactionEvent?.let { owner.createReportingEvent(it) }
                ((owner.context as Activity) as EventSink).send(
                    Direction.ReactionDirection(
                        owner.title,
                        owner.getUserId(),
                        reaction,
                        null,
                        reportingEventBuilder,
                    ),
                )
                Unit
            }
            else -> {
                owner.createReportingEvent(arg as AnalyticsEvent)
            }
        }
    }
}
