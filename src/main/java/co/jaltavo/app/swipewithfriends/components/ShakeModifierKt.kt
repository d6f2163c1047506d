/*
 * Adds a shake to any element: while the holder's state holds a config, a spring animation swings
 * one shared value between 1 and -1 and then back to 0. Each transform multiplies that value by
 * its own amplitude from the config, and a null state adds nothing.
 */
package co.jaltavo.app.swipewithfriends.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Creates a shake modifier with the specified configuration
 */
@Suppress(names = ["ComposableModifierFactory", "ComposeModifierComposed"])
fun Modifier.shake(shakeController: LoadedStateHolder) = this.composed(inspectorInfo = NoInspectorInfo) {
    // The effect is keyed on the config by data-class equality, so a new config with a different
    // trigger restarts the shake even if every other field matches.
    shakeController.state.value?.let { config ->
        val animatable = remember {
            Animatable(0f)
        }

        // Restart the animation whenever the config changes
        LaunchedEffect(key1 = shakeController.state.value) {
            // The range is inclusive: iterations = 2 gives three swings, to 1, -1 and 1, before
            // settling at 0.
            for (iteration in 0..config.iterations) {
                if (iteration % 2 == 0) {
                    animatable.animateTo(1f, spring(stiffness = config.intensity))
                } else {
                    animatable.animateTo(-1f, spring(stiffness = config.intensity))
                }
            }
            // Ensure we end at 0
            animatable.animateTo(0f)
        }

        // Scale adds 1 to the product, so a zero amplitude keeps size 1, just as zero amplitudes
        // leave the other transforms at rest.
        this
            .rotate(animatable.value * config.rotate)
            .graphicsLayer {
                rotationX = animatable.value * config.rotateX
                rotationY = animatable.value * config.rotateY
            }
            .scale(
                scaleX = animatable.value * config.scaleX + 1f,
                scaleY = animatable.value * config.scaleY + 1f,
            )
            .offset {
                IntOffset(
                    (animatable.value * config.translateX).roundToInt(),
                    (animatable.value * config.translateY).roundToInt(),
                )
            }
    } ?: this
}
