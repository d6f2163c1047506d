package co.jaltavo.app.feature.streamingproviders.ui

/**
 * What the streaming providers screen is asked to do next.
 */
sealed class StreamingProvidersEvent {
    object NavigateUp : StreamingProvidersEvent()

    /** Puts the providers list back at the position saved before the last change. */
    object ScrollPosition : StreamingProvidersEvent()

    object NavigateToSoloSwipe : StreamingProvidersEvent()
}
