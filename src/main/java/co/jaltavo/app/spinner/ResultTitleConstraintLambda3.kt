package co.jaltavo.app.spinner

import androidx.compose.runtime.i0_2
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ResultTitleConstraintLambda3(
    val remeasureRequester: i0_2<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl,
) : Function0<Unit> {
    override fun invoke() {
        // Toggling instead of assigning true makes every call write a value different from the
        // last.
        remeasureRequester.value = !remeasureRequester.value
        constraintSet.z = true
    }
}
