package co.jaltavo.app.core.analytics

/**
 * Outcome of a tracked action; value is sent as the result param.
 */
enum class EventResult(val value: String) {
    ABORTED("aborted"),
    FAILED("failed"),
    SUCCESS("success"),
}
