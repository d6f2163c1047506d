/*
 * Forwards to the wrapped collector only TitleState values that are ReactionChanged and drops
 * every other state.
 */
package co.jaltavo.app.feature.discover.ui

import kotlinx.coroutines.flow.FlowCollector
import app.thanks.TitleState

class FilterCollector(private val upstream: FlowCollector<TitleState>) : FlowCollector<TitleState> {
    override suspend fun emit(value: TitleState) {
        if (value is TitleState.ReactionChanged) {
            upstream.emit(value)
        }
    }
}
