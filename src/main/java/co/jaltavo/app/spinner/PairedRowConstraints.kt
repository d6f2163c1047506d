/*
 * Places a composable vertically between two sibling references, below startRef and above endRef,
 * and links its start and end to the parent's edges. ResultTitle uses it for the users row.
 */
package co.jaltavo.app.spinner

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PairedRowConstraints(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(startRef.bottom)
        scope.bottom.linkTo(endRef.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
