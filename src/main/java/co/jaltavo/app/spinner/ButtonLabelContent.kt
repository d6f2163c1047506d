/*
 * Builds the content slot for a Compose button row: a Text in button typography, white when
 * enabled and primaryVariant when disabled.
 */
package co.jaltavo.app.spinner

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import theme.QueueColors
import theme.QueueTypography

fun buttonLabelContent(
    @StringRes labelRes: Int,
    enabled: Boolean
): @Composable RowScope.() -> Unit = {
    Text(
        text = LocalContext.current.getString(labelRes),
        style = QueueTypography.button,
        color = if (enabled) {
            QueueColors.white
        } else {
            QueueColors.primaryVariant
        }
    )
}
