/*
 * Runs startSpinner with a fixed 3500 ms duration from startRotation, then calls onComplete once
 * startSpinner has returned.
 */
package co.jaltavo.app.spinner

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun spinOnStart(
    animatable: Animatable<Float, AnimationVector1D>,
    startRotation: Float,
    onComplete: () -> Unit,
) {
    startSpinner(
        animatable = animatable,
        durationMillis = 3500,
        startRotation = startRotation,
    )
    onComplete()
}
