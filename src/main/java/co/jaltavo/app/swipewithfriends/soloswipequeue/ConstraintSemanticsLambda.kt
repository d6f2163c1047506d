/*
 * Built by LazyGridItemLambda for o_2.a. Each call casts the receiver to u_2, passes it with the
 * stored v_2 to x_2.a, and returns z_2.a.
 */
package co.jaltavo.app.swipewithfriends.soloswipequeue

import androidx.compose.ui.semantics.u_2
import androidx.constraintlayout.compose.v_2
import androidx.constraintlayout.compose.x_2
import kotlin.jvm.internal.Lambda
import kotlin.z_2

class ConstraintSemanticsLambda(@JvmField val constraintSet: v_2) : Lambda<Any?>(1),
    k6.l_2 {

    override fun e(semanticsReceiver: Any?): Any? {
        x_2.a(semanticsReceiver as u_2, constraintSet)
        return z_2.a
    }
}
