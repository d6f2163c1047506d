/*
 * Hands the semantics receiver it is given and the captured scope to x_2.a, and keeps no other
 * state.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults

import androidx.compose.ui.semantics.u_2
import androidx.constraintlayout.compose.v_2
import androidx.constraintlayout.compose.x_2

class TitlesConstraintBlock4(
    val scope: v_2
) : (u_2) -> Unit {
    override fun invoke(semantics: u_2) {
        x_2
            .a(
                semantics,
                scope
            )
    }
}
