/*
 * Layer block that sets clip to false, so drawn content may extend past its bounds.
 */
package co.jaltavo.app.spinner

import androidx.compose.ui.graphics.GraphicsLayerScope

object GraphicsLayerHider : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.clip = false
    }
}
