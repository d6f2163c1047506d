/*
 * Forwards only values that are BaseTitleListItemState.UIState to the wrapped collector; other
 * item states are dropped, and non-item values fail the cast.
 */
package co.jaltavo.app.feature.search.ui.titles

import kotlinx.coroutines.flow.FlowCollector
import titlestate.BaseTitleListItemState

class TitleListTypeFilterCollector<T>(
    val upstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = value as BaseTitleListItemState
        if (state is BaseTitleListItemState.UIState) upstream.emit(value)
    }
}
