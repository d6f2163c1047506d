package co.jaltavo.app.feature.friends.detail

import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ClickEvent

/**
 * Logs a tap on the game detail screen in the game namespace.
 */
internal fun GameDetailFragment.logClickEvent(type: ClickEvent.Type) {
    AnalyticsTracker.logEvent(ClickEvent(AnalyticsNamespace.GAME, type))
}
