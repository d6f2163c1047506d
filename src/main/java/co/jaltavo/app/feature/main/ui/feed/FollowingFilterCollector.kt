/*
 * Forwards only TitleState.ReactionChanged values to upstream and drops every other value without
 * error.
 */
package co.jaltavo.app.feature.main.ui.feed

import kotlinx.coroutines.flow.FlowCollector
import app.thanks.TitleState

class FollowingFilterCollector<T>(val upstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is TitleState.ReactionChanged) {
            upstream.emit(value)
        }
    }
}
