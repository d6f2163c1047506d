/*
 * Constraints for the owner avatar: f is set against parent.d, g against parent.e with 22f and 4,
 * and d against parent.c with 0f and 6.
 */
package co.jaltavo.app.swipewithfriends.results

import androidx.constraintlayout.compose.d_2
import androidx.constraintlayout.compose.t_2
import androidx.constraintlayout.compose.y_2

internal object UserOneConstraints : (d_2) -> Unit {
    override fun invoke(constrainScope: d_2) {
        val parent = constrainScope.c
        t_2.a(constrainScope.f, parent.d)
        y_2.a(constrainScope.g, parent.e, 22f, 4)
        y_2.a(constrainScope.d, parent.c, 0f, 6)
    }
}
