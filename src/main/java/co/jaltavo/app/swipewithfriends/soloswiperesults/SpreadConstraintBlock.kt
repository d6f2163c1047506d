/*
 * Constraint block that fills the space under the anchor: it matches the anchor's horizontal span
 * and runs down to the parent's bottom.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SpreadConstraintBlock(private val anchors: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(
            anchors.start,
        )
        scope.end.linkTo(
            anchors.end,
        )
        scope.top.linkTo(
            anchors.bottom,
        )
        scope.bottom.linkTo(scope.parent.bottom)
        // fillToConstraints sets the width to the distance between the start and end links, which
        // is the anchor's full width, not the content's own width.
        scope.width = Dimension.fillToConstraints
    }
}
