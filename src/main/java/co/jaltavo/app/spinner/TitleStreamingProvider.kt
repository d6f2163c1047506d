/*
 * Streaming-provider event factory bound to one title and its watched flag. Each createEvent call
 * builds a fresh ReportingEventBuilder in the TITLE namespace for the given event and attaches
 * that title card.
 */
package co.jaltavo.app.spinner

import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.streamingproviders.StreamingEventFactory

internal class TitleStreamingProvider(private val title: Title, private val isWatched: Boolean) : StreamingEventFactory {
    override fun createEvent(analyticsEvent: AnalyticsEvent): ReportingEventBuilder {
        val eventBuilder = ReportingEventBuilder(AnalyticsNamespace.TITLE, analyticsEvent)
        eventBuilder.setTitleCard(title, isWatched)
        return eventBuilder
    }
}
