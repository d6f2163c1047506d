package co.jaltavo.app.swipewithfriends.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/** The scale of a pulsing element, between 1 and 1.08 and back every 800 ms. */
class PulseState(internal val scale: androidx.compose.runtime.State<Float>)

@Composable
fun rememberPulseState(): PulseState {
    val scale = rememberInfiniteTransition(label = "pulse")
        .animateFloat(1f, 1.08f, infiniteRepeatable(tween(800), RepeatMode.Reverse), label = "pulseScale")
    return PulseState(scale)
}

/** Scales the element with [state], read at draw time. */
fun Modifier.pulse(state: PulseState) = graphicsLayer {
    scaleX = state.scale.value
    scaleY = state.scale.value
}
