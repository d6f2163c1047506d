package co.jaltavo.app.core.analytics

/**
 * Param keys of user profile events.
 */
object UserProfileEvent {
    const val REASON = "reason"
}
