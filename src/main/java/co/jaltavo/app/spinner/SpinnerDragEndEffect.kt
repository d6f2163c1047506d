/*
 * Starts a spin step only when rotation is exactly 0f: it sets spinning to false, then launches
 * animateSpinnerStep in scope, which adds one to rotation and animates from targetValue before
 * calling onComplete.
 */
package co.jaltavo.app.spinner

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun spinnerDragEndEffect(
    scope: CoroutineScope,
    rotation: MutableFloatState,
    spinning: MutableState<Boolean>,
    animatable: Animatable<Float, AnimationVector1D>,
    targetValue: Float,
    onComplete: () -> Unit
) {
    // Any nonzero rotation, even 0.01f, makes the whole call a no-op.
    if (rotation.floatValue == 0f) {
        spinning.value = false
        scope.launch {
            animateSpinnerStep(
                animatable = animatable,
                startRotation = targetValue,
                onComplete = onComplete,
                rotation = rotation,
            )
        }
    }
}
