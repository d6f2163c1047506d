package co.jaltavo.app.core.navigation

import app.navigation.Direction
import app.navigation.EventSink

/** The host activity's navigation sink ([EventSink]), under the name the updates screen gives it. */
typealias ToFlowNavigatable = EventSink

/** Hands [direction] to the host activity, as [EventSink.send] does. */
fun EventSink.navigate(direction: Direction) = send(direction)
