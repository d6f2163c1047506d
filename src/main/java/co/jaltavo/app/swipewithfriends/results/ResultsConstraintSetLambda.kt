/*
 * Forwards each measure scope it receives to scope.e, together with the refs list captured at
 * construction, so every call uses the same refs.
 */
package co.jaltavo.app.swipewithfriends.results

import androidx.compose.ui.layout.U_2
import androidx.constraintlayout.compose.v_2

class ResultsConstraintSetLambda(
    val scope: v_2,
    val refs: List<*>,
) : (U_2.a_2) -> Unit {

    override fun invoke(measureScope: U_2.a_2) {
        scope.e(measureScope, refs)
    }
}
