package co.jaltavo.app.core.analytics

/**
 * Values for the AnalyticsParam.CONTEXT key: where the tracked action started.
 */
object AnalyticsBundleContext {
    const val USER_PROFILE = "user_profile"
}
