/*
 * Constraint block that pairs three of the helper's own anchors with anchors on helper.c, keeping
 * no state of its own.
 */
package co.jaltavo.app.swipewithfriends.soloswipequeue

import androidx.constraintlayout.compose.t_2
import androidx.constraintlayout.compose.y_2

internal class BottomConstraintLambda : k6.l_2<androidx.constraintlayout.compose.d_2, Unit> {

    override fun e(helper: androidx.constraintlayout.compose.d_2) {
        t_2.a(helper.f, helper.c.d)

        t_2.a(helper.i, helper.c.f)

        y_2.a(helper.d, helper.c.c, 0.0f, 6)
    }

    companion object {
        /**
         * Shared, since every call behaves alike.
         */
        @JvmField
        val instance = BottomConstraintLambda()
    }
}
