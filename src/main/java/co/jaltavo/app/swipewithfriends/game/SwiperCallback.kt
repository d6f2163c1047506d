package co.jaltavo.app.swipewithfriends.game

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callback whose work depends on [kind]: 0 launches the drag handler in [second] for an offset
 * inside the scope in [first], any other value stores a pair of floats in the two float states.
 */
class SwiperCallback(
    val kind: Int,
    val first: Any,
    val second: Any
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                // A wrong argument type throws ClassCastException.
                val delta = p as Offset
                @Suppress("UNCHECKED_CAST")
                val onDrag = second as suspend CoroutineScope.(Offset) -> Unit
                (first as CoroutineScope).launch {
                    onDrag(delta)
                }
            }
            else -> {
                // Pair elements may be any Number and are stored as Float.
                val pair = p as Pair<*, *>
                (first as MutableFloatState).floatValue = (pair.first as Number).toFloat()
                (second as MutableFloatState).floatValue = (pair.second as Number).toFloat()
            }
        }
    }
}
