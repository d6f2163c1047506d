/*
 * Ends a running animation at once by snapping to its target value; idle animatables are
 * untouched.
 */
package co.jaltavo.app.spinner

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun spinnerSpinIfIdle(
    animatable: Animatable<Float, AnimationVector1D>,
) {
    if (animatable.isRunning) {
        animatable.snapTo(animatable.targetValue)
    }
}
