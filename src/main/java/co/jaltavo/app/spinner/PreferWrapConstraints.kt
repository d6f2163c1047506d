/*
 * Sets a vertical band from startRef's bottom to endRef's top for the streaming providers row,
 * with no horizontal links.
 */
package co.jaltavo.app.spinner

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atLeast

internal class PreferWrapConstraints(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(startRef.bottom)
        scope.bottom.linkTo(endRef.top)

        // Wrap-content height with a 1dp floor keeps the view at least 1dp tall even when its
        // content measures zero.
        scope.height = Dimension.preferredWrapContent
            .atLeast(1.dp)
    }
}
