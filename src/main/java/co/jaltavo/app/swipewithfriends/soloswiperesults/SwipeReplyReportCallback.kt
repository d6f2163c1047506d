/*
 * Rebuilds the view model's game state from the swipe outcome and then reports it. Titles that
 * were neither seen nor dismissed go into listeners, seen titles go into items, and dismissed ones
 * go into errors. After that, a reply analytics event is tracked, and onComplete runs last.
 * Listeners is cleared before it is refilled, while items and errors are only appended to.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults

import androidx.lifecycle.I_2
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.titles.Title

/**
 * Describes the SwipeReply button callback with analytics.
 */
class SwipeReplyReportCallback(
    val viewModel: SoloSwipeResultsViewModel,
    val allTitles: List<Title>,
    val seenTitles: List<Title>,
    val dismissedTitles: List<Title>,
    val swipeCountState: I_2<Int?>,
    val matchCountState: I_2<Int?>,
    val onComplete: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val model = viewModel
        val titles = allTitles
        val seen = seenTitles
        val dismissed = dismissedTitles
        val gameState = model.gameState
        gameState.listeners.clear()
        // Matching is by id alone, with a linear scan of seen and then of dismissed for each
        // title. Example: titles A, B, C, D with seen [A] and dismissed [C] leave B and D.
        val remaining =
            titles.filter {
                var seenMatch =
                    false
                for (seenTitle in seen) {
                    if (seenTitle.id == it.id) {
                        seenMatch = true
                        break
                    }
                }
                if (!seenMatch) {
                    var dismissedMatch = false
                    for (dismissedTitle in dismissed) {
                        if (dismissedTitle.id == it.id) {
                            dismissedMatch = true
                            break
                        }
                    }
                    !dismissedMatch
                } else {
                    false
                }
            }
        gameState.listeners.addAll(remaining)
        gameState.items.addAll(seen)
        gameState.errors.addAll(dismissed)
        // Both counters fall back to 0 when the state's f() gives null, so the event always
        // carries numbers. titleDeckCount is the size of the whole deck, not of the remaining
        // list.
        val nopCount =
            swipeCountState.f() ?: 0
        val yesCount =
            matchCountState.f() ?: 0
        val size =
            titles.size
        val builder = ReportingEventBuilder(AnalyticsNamespace.SOLO_SWIPE, AnalyticsEvent.SOLO_SWIPE_REPLY)
        builder.setResult(EventResult.SUCCESS)
        builder.nopCount = nopCount
        builder.yesCount = yesCount
        builder.titleDeckCount = size
        val reportingEvent = builder.build()
        AnalyticsTracker.track(reportingEvent)
        onComplete.invoke()
    }
}
