/*
 * Forwards only TitleState.ReactionChanged values, unchanged, to the downstream collector; other
 * states are dropped, and a non-TitleState value throws ClassCastException.
 */
package co.jaltavo.app.feature.main.ui.profile.profilefeed

import app.thanks.TitleState
import kotlinx.coroutines.flow.FlowCollector

// Passes on only reaction changes.
class ObserverRefreshFilterCollector<T>(
    @JvmField val downstream: FlowCollector<T>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value as TitleState is TitleState.ReactionChanged) {
            downstream.emit(value as T)
        }
    }
}
