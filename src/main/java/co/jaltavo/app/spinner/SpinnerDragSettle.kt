/*
 * Reads the current rotation value once, at call time, and suspends in settleSpinner with the
 * animatable and onResult until it returns.
 */
package co.jaltavo.app.spinner

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState

internal suspend fun spinnerDragSettle(
    rotation: MutableFloatState,
    animatable: Animatable<Float, AnimationVector1D>,
    onResult: (Boolean) -> Unit,
) {
    settleSpinner(rotation.floatValue, animatable, onResult)
}
