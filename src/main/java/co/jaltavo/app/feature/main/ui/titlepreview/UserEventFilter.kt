/*
 * Forwards only ReactionSet and ReactionChanged title events to the wrapped collector and drops
 * every other kind, so downstream sees reaction events alone.
 */
package co.jaltavo.app.feature.main.ui.titlepreview

import kotlinx.coroutines.flow.FlowCollector
import app.thanks.TitleState

class UserEventFilter(private val upstream: FlowCollector<TitleState>) :
    FlowCollector<TitleState> {
    override suspend fun emit(value: TitleState) {
        when (value) {
            is TitleState.ReactionSet, is TitleState.ReactionChanged -> upstream.emit(value)
            /* Ignore everything else */
            else -> { /* NO-OP */
            }
        }
    }
}
