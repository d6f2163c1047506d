/*
 * Constrains the top block of the card to the parent's top and sides, with its bottom linked to
 * the top of parentRef, so the block sits directly above that sibling and spans the full width.
 */
package co.jaltavo.app.spinner

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atLeast
import androidx.constraintlayout.compose.atMost

internal class ParentAndWrapConstraints(
    private val parentRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(parentRef.top)

        scope.width = Dimension.matchParent

        // Height follows the content but is clamped: a wrap height of 30dp grows to 50dp, and one
        // of 320dp is cut to 200dp.
        scope.height = Dimension.preferredWrapContent
            .atLeast(50.dp)
            .atMost(200.dp)
    }
}
