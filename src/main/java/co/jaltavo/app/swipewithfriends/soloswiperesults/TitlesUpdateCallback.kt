/*
 * Runs one of two completion paths chosen by mode. Mode 0 only sends the actions for allTitles and
 * then calls onComplete. Any other value first clears listeners, items and errors on the view
 * model's game state, sends the same actions, logs a watched event whose count is allTitles.size,
 * and then calls onComplete.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults

import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.titles.Title

class TitlesUpdateCallback(
    val viewModel: SoloSwipeResultsViewModel,
    val allTitles: List<Title>,
    val onComplete: () -> Unit,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        // Only exactly 0 takes the short path; 1, -1 and every other int clear the state and log
        // the event.
        when (mode) {
            0 -> {
                viewModel.sendTitlesActions(allTitles)
                onComplete.invoke()
            }
            else -> {
                val gameState = viewModel.gameState
                gameState.listeners.clear()
                gameState.items.clear()
                gameState.errors.clear()
                viewModel.sendTitlesActions(allTitles)
                val size = allTitles.size
                val builder =
                    ReportingEventBuilder(AnalyticsNamespace.SOLO_SWIPE, AnalyticsEvent.SOLO_SWIPE_WATCHED)
                builder.setResult(EventResult.SUCCESS)
                builder.count = size
                val reportingEvent = builder.build()
                AnalyticsTracker.logEvent(reportingEvent)
                onComplete.invoke()
            }
        }
    }
}
