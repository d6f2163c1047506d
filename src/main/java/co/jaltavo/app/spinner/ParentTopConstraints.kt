/*
 * Links a composable's top to anchorRef's bottom and its bottom to the parent's bottom. No
 * horizontal links are set, so the layout's default horizontal placement applies.
 */
package co.jaltavo.app.spinner

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ParentTopConstraints(
    private val anchorRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchorRef.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
