/*
 * Constraint block that copies two anchors from startRef onto the helper, links helper.d to
 * startRef.e and helper.g to endRef.c, then applies a "spread" chain style through helper.j.
 */
package co.jaltavo.app.swipewithfriends.soloswipequeue

import androidx.constraintlayout.compose.r_2
import androidx.constraintlayout.compose.t_2
import androidx.constraintlayout.compose.y_2

internal class SpreadChainConstraintLambda(
    val startRef: androidx.constraintlayout.compose.e_2,
    val endRef: androidx.constraintlayout.compose.e_2
) : k6.l_2<androidx.constraintlayout.compose.d_2, Unit> {

    override fun e(helper: androidx.constraintlayout.compose.d_2) {
        t_2.a(helper.f, startRef.d)

        t_2.a(helper.i, startRef.f)

        y_2.a(helper.d, startRef.e, 0.0f, 6)

        y_2.a(helper.g, endRef.c, 0.0f, 6)

        helper.j.c(r_2("spread"), androidx.constraintlayout.compose.d_2.l[0])
    }
}
