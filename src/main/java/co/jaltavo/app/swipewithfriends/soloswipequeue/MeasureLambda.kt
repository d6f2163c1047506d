/*
 * Casts the scope argument to U_2.a_2, calls e on the stored v_2 with it and the measurables list,
 * and returns z_2.a.
 */
package co.jaltavo.app.swipewithfriends.soloswipequeue

import androidx.compose.ui.layout.U_2
import androidx.constraintlayout.compose.v_2
import kotlin.jvm.internal.Lambda
import kotlin.z_2

class MeasureLambda(
    @JvmField val constraintSet: v_2,
    @JvmField val measurables: List<*>
) : Lambda<Any?>(1), k6.l_2 {

    override fun e(measureScope: Any?): Any? {
        constraintSet.e(measureScope as U_2.a_2, measurables)
        return z_2.a
    }
}
