package co.jaltavo.app.spinner

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainLinkedLambda(private val constraintRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * Same first link as ConstrainTopLambda, but made against the given reference's member instead
     * of the scope's own.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        androidx.constraintlayout.compose.t_2.a(constrainAs.i, constraintRef.f)
        androidx.constraintlayout.compose.y_2.a(constrainAs.d, constrainAs.c.c, 0.0f, 6)
        androidx.constraintlayout.compose.y_2.a(constrainAs.g, constrainAs.c.e, 0.0f, 6)
    }
}
