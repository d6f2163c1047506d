/*
 * Lets only TitleState.ReactionChanged emissions through to the downstream collector; other
 * TitleState values are discarded.
 */
package co.jaltavo.app.feature.main.ui.profile

import app.thanks.TitleState
import kotlinx.coroutines.flow.FlowCollector

private class ProfileFeedTypeFilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a TitleState makes this cast throw.
        value as TitleState
        if (value is TitleState.ReactionChanged) {
            downstream.emit(value)
        }
    }
}
