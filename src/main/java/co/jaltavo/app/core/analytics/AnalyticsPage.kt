package co.jaltavo.app.core.analytics

/**
 * The page an event came from; value is sent as the page param.
 */
enum class AnalyticsPage(val value: String) {
    FEED("feed"),
    PROFILE("profile"),
}
