/*
 * Each call flips the Boolean in state and then sets dsl.z to true; nothing here resets z, so it
 * stays true while state alternates.
 */
package co.jaltavo.app.swipewithfriends.results

import androidx.compose.runtime.i0_2
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ResultsToggleAction(
    val state: i0_2<Boolean>,
    val dsl: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        state.setValue(!state.getValue())
        true.also { dsl.z = it }
    }
}
