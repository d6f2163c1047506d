package co.jaltavo.app.core.analytics

/**
 * Param keys put into an event's Bundle.
 */
object AnalyticsParam {
    const val CONTEXT = "context"
}
