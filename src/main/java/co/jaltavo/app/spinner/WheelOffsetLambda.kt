/*
 * Vertical-only offset that reads the float state on every call and rounds it, so a state of 12.5
 * gives (0, 13).
 */
package co.jaltavo.app.spinner

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class WheelOffsetLambda(private val offsetState: androidx.compose.runtime.MutableFloatState) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return IntOffset(0, offsetState.floatValue.roundToInt())
    }
}
