/*
 * Forwards the placement scope it is given, along with the measurables captured at construction,
 * to the captured scope's e call.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults

import androidx.compose.ui.layout.U_2
import androidx.constraintlayout.compose.v_2

class TitlesConstraintBlock2(
    val scope: v_2,
    val measurables: List<*>
) : (U_2.a_2) -> Unit {
    override fun invoke(placementScope: U_2.a_2) {
        scope
            .e(
                placementScope,
                measurables
            )
    }
}
