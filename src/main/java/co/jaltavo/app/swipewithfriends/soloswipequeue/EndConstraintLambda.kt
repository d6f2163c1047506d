/*
 * Constraint block tying two helper anchors to matching anchors on the captured ref, and a third
 * anchor, helper.g, to helper.c.e.
 */
package co.jaltavo.app.swipewithfriends.soloswipequeue

import androidx.constraintlayout.compose.t_2
import androidx.constraintlayout.compose.y_2

internal class EndConstraintLambda(
    val ref: androidx.constraintlayout.compose.e_2
) : k6.l_2<androidx.constraintlayout.compose.d_2, Unit> {

    override fun e(helper: androidx.constraintlayout.compose.d_2) {
        t_2.a(helper.f, ref.d)

        t_2.a(helper.i, ref.f)

        y_2.a(helper.g, helper.c.e, 0.0f, 6)
    }
}
