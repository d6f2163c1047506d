package co.jaltavo.app.spinner

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Reads no outside state; it only links members of the scope it receives.
 */
internal class ConstrainTopLambda : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        androidx.constraintlayout.compose.t_2.a(constrainAs.i, constrainAs.c.f)
    }
}
