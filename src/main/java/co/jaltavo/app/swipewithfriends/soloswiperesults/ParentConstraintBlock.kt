/*
 * Constraint block that pins an element to the parent's top-start corner; one stateless object
 * serves every use.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentConstraintBlock : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
    }
}
