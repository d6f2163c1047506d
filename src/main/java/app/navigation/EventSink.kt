package app.navigation

/**
 * Implemented by the host activities: fragments hand their navigation requests to the activity.
 */
interface EventSink {
    fun send(direction: Direction)

    fun send(action: FlowAction)
}
