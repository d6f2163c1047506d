/*
 * Hands settleSpinner a snapshot of rotation.floatValue together with the animatable and onResult,
 * suspending until settling finishes.
 */
package co.jaltavo.app.spinner

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState

internal suspend fun spinnerDragStart(
    rotation: MutableFloatState,
    animatable: Animatable<Float, AnimationVector1D>,
    onResult: (Boolean) -> Unit,
) {
    settleSpinner(rotation.floatValue, animatable, onResult)
}
