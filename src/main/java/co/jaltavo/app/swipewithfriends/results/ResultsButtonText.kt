/*
 * Draws a button label: it resolves textRes through the Context read from the composer, then
 * passes the string, color and AppTypography.buttonText to TextKt.a.
 */
package co.jaltavo.app.swipewithfriends.results

import android.content.Context
import androidx.compose.foundation.layout.O_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.i_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.ui.style.AppTypography

internal class ResultsButtonText(
    val textRes: Int,
    val color: Long,
) : (O_2, i_2, Int) -> Unit {
    override fun invoke(scope: O_2, composer: i_2, changed: Int) {
        // When the 0x11 bits of changed equal 16 and composer.s() is true, only composer.w() runs
        // and no string is resolved.
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            val context = composer.x(AndroidCompositionLocals_androidKt.b) as Context
            // getString throws Resources.NotFoundException when textRes does not name a string
            // resource.
            val string = context.getString(textRes)
            AppTypography.buttonText.also {
                // Only the text, color and style are set here; the other arguments are null, zero
                // or false.
                TextKt.a(
                    string,
                    null,
                    color,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    it,
                    composer,
                    0,
                    0,
                    65530
                )
            }
        }
    }
}
