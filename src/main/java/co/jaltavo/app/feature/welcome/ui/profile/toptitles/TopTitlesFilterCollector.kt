/*
 * Wraps a FlowCollector and passes on only values that are TitleState.ReactionChanged, silently
 * dropping every other emitted value.
 */
package co.jaltavo.app.feature.welcome.ui.profile.toptitles

import kotlinx.coroutines.flow.FlowCollector
import app.thanks.TitleState

class TopTitlesFilterCollector<T>(private val upstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is TitleState.ReactionChanged) upstream.emit(value)
    }
}
