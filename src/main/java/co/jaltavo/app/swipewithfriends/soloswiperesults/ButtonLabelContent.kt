/*
 * Draws a single text label: it reads a Context from the composer, resolves labelResId to a
 * string, and passes that string to TextKt.a with textColor and typography style m.
 */
package co.jaltavo.app.swipewithfriends.soloswiperesults

import android.content.Context
import androidx.compose.foundation.layout.O_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.i_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.D_2
import app.ui.style.AppTypography

/** Button label content with localized text. */
internal class ButtonLabelContent(
    val labelResId: Int,
    val textColor: Long
) : (O_2, i_2, Int) -> Unit {
    override fun invoke(
        buttonScope: O_2,
        composer: i_2,
        flags: Int
    ) {
        // The mask checks bits 0x01 and 0x10 together. With flags 16 and composer.s() true, only
        // w() runs and no text is emitted. Flags 17 or 0 always go to the else branch.
        if ((flags and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            val context = composer.x(AndroidCompositionLocals_androidKt.b) as Context
            val labelText = context.getString(labelResId)
            val style: D_2 = AppTypography.typography.m
            TextKt.a(
                labelText,
                null,
                textColor,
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
                style,
                composer,
                0,
                0,
                65530
            )
        }
    }
}
