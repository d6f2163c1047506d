package co.jaltavo.app.core.analytics

/**
 * Performance traces the app starts.
 */
enum class AnalyticsTrace {
    TIME_TO_LOGIN,
}
