/*
 * This is the action LazyGridItemLambda hands to TitleContentLambda. Each call inverts the Boolean
 * in toggleState, which must hold a Boolean, and sets z on the constraint set to true.
 */
package co.jaltavo.app.swipewithfriends.soloswipequeue

import androidx.compose.runtime.i0_2
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import kotlin.jvm.internal.Lambda
import kotlin.z_2

class ToggleLambda(
    @JvmField val toggleState: i0_2,
    @JvmField val constraintSet: ConstraintSetForInlineDsl
) : Lambda<Any?>(0), k6.a_2 {

    override fun c(): Any? {
        toggleState.value = !(toggleState.value as Boolean)
        constraintSet.z = true
        return z_2.a
    }
}
