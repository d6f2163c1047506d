/*
 * Constraint block that only pins a child's bottom to its parent's bottom.
 */
package co.jaltavo.app.spinner

import androidx.constraintlayout.compose.ConstrainScope

internal class ConstrainTopLambda : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
