/*
 * Passes on only TitleState values that are ReactionChanged, forwarding them unchanged and
 * dropping every other state.
 */
package co.jaltavo.app.feature.main.ui.profile.feedlist

import kotlinx.coroutines.flow.FlowCollector
import app.thanks.TitleState
import app.thanks.TitleState.ReactionChanged

class UndoReactionFilterCollector<T : TitleState>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ReactionChanged) {
            upstream.emit(value)
        }
    }
}
