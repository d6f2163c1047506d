/*
 * Constraint block that puts an element directly below the anchor, with its start and end tied to
 * the anchor's edges.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class EdgeConstraintBlock(private val anchors: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Linking both sides centres the element under the anchor at its own width.
        scope.start.linkTo(
            anchors.start,
        )
        scope.top.linkTo(anchors.bottom)
        scope.end.linkTo(
            anchors.end,
        )
    }
}
