package co.jaltavo.app.core.common.events

/**
 * Stage of a user action sent to the server: in progress until it succeeds or fails.
 */
enum class ActionState {
    IN_PROGRESS,
    SUCCESS,
    ERROR,
}
