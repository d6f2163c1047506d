/*
 * Jumps a running animatable straight to its target value; an idle animatable is left unchanged.
 */
package co.jaltavo.app.spinner

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun spinnerAnimateIfRunning(
    animatable: Animatable<Float, AnimationVector1D>,
) {
    if (animatable.isRunning) {
        animatable.snapTo(animatable.targetValue)
    }
}
