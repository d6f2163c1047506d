/*
 * Constraint block that places an element right after the anchor's end edge, with its top pinned
 * to the parent's top.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AnchorConstraintBlock(private val anchors: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(
            anchors.end,
        )
        // The top follows the parent, not the anchor.
        scope.top.linkTo(scope.parent.top)
    }
}
