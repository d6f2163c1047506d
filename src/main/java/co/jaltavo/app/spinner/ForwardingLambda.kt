/*
 * Two function classes: one writes each received Float offset into a MutableFloatState, and the
 * other passes each Title to a wrapped callback.
 */
package co.jaltavo.app.spinner

import androidx.compose.runtime.MutableFloatState
import co.jaltavo.app.core.model.titles.Title

class ForwardingLambda(
    private val setStartingOffsetX: MutableFloatState,
): (Float) -> Unit {
    override fun invoke(offset: Float) {
        setStartingOffsetX.value = offset
    }
}

class TitleForwardingLambda(
    private val onTitle: (Title) -> Unit,
): (Title) -> Unit {
    override fun invoke(title: Title) {
        onTitle(title)
    }
}
