/*
 * Composable content that draws a text label from a string resource in a given color, using the
 * app's button-label typography and the Context read from the composer.
 */
package co.jaltavo.app.swipewithfriends.soloswipequeue

import android.content.Context
import androidx.compose.foundation.layout.O_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.ui.style.AppTypography

internal class ButtonLabelContent(
    val stringRes: Int,
    val color: Long
) : k6.q_2<O_2, androidx.compose.runtime.i_2, Int, Unit> {

    override fun h(scope: O_2, composer: androidx.compose.runtime.i_2, changed: Int) {
        // When the masked changed flags equal 0x10 and composer.s() is true, drawing is skipped
        // and composer.w() runs instead.
        if ((changed and 0x11) != 0x10 || !composer.s()) {
            val context = (composer.x(AndroidCompositionLocals_androidKt.b) as Context)

            androidx.compose.material3.TextKt.a(
                context.getString(stringRes),
                null,
                color,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                AppTypography.typography.buttonLabel, composer, 0, 0, 65530
            )
        } else {
            composer.w()
        }
    }
}
