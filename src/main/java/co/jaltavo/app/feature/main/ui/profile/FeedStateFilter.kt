/*
 * Lets only TitleState.ReactionChanged values through to the wrapped collector; every other
 * TitleState is dropped without being emitted.
 */
package co.jaltavo.app.feature.main.ui.profile

import app.thanks.TitleState
import kotlinx.coroutines.flow.FlowCollector

class FeedStateFilter<T>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val kType = value as TitleState
        if (kType is TitleState.ReactionChanged) {
            upstream.emit(value)
        }
    }
}
