/*
 * Carries an enabled flag and returns itself from h on a d_2 receiver.
 */
package co.jaltavo.app.swipewithfriends.game

import androidx.compose.ui.layout.S_2
import androidx.compose.ui.unit.d_2

class IntrinsicSizeModifier(
    val enabled: Boolean
) : S_2 {
    override fun d_2.h(): Any = this@IntrinsicSizeModifier
}
