package co.jaltavo.app.spinner

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState

/**
 * Advances the rotation counter, runs the spin animation and then calls [onComplete].
 */
internal suspend fun animateSpinnerStep(
    animatable: Animatable<Float, AnimationVector1D>,
    startRotation: Float,
    onComplete: () -> Unit,
    rotation: MutableFloatState,
) {
    // Incremented before the spin starts, so the new count is visible while the animation runs.
    rotation.floatValue += 1f
    startSpinner(
        animatable = animatable,
        durationMillis = 3500,
        startRotation = startRotation,
    )
    // Reached only after startSpinner returns; an exception from it skips onComplete.
    onComplete()
}
