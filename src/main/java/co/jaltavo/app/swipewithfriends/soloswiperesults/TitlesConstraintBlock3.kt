/*
 * Flips the captured expanded flag on each call, so true becomes false and back again. It then
 * sets z on the constraint set to true.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults

import androidx.compose.runtime.i0_2
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class TitlesConstraintBlock3(
    val expandedState: i0_2<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
        constraintSet.z = true
    }
}
