/*
 * Vertical-only offset read from the float state on each call, minus 150 before rounding: 200.6
 * becomes 50.6, so the result is (0, 51).
 */
package co.jaltavo.app.spinner

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class WheelOffsetShiftLambda(private val offsetState: androidx.compose.runtime.MutableFloatState) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        val offsetY = offsetState.floatValue - 150f
        return IntOffset(0, offsetY.roundToInt())
    }
}
