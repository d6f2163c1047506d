package co.jaltavo.app.core.analytics

/**
 * Attribute keys put on a started trace.
 */
object AnalyticsExtra {
    const val BUTTON_NAME = "button_name"
    const val SIGN_IN_METHOD = "sign_in_method"
}
