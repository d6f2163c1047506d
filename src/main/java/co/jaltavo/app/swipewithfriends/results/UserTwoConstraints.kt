/*
 * Constraints for the collaborator avatar: these are the same calls as UserOneConstraints with the
 * numbers swapped, so g uses 0f and 6 and d uses 22f and 4.
 */
package co.jaltavo.app.swipewithfriends.results

import androidx.constraintlayout.compose.d_2
import androidx.constraintlayout.compose.t_2
import androidx.constraintlayout.compose.y_2

internal object UserTwoConstraints : (d_2) -> Unit {
    override fun invoke(constrainScope: d_2) {
        val parent = constrainScope.c
        t_2.a(constrainScope.f, parent.d)
        y_2.a(constrainScope.g, parent.e, 0f, 6)
        y_2.a(constrainScope.d, parent.c, 22f, 4)
    }
}
