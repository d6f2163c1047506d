/*
 * Renders the create button label. It is drawn in onPrimary at full opacity when enabled, and in
 * onSurface at 0.38 alpha otherwise. The custom spin screen drives it from its at-least-two-titles
 * check.
 */
package co.jaltavo.app.spinner.customspin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import co.jaltavo.app.feature.spinner.R
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import style.AppColors
import style.AppTypography

@Composable
internal fun ToggleButtonContent(enabled: Boolean) {
    val text = LocalContext.current.getString(R.string.custom_spin_create)
    val style = AppTypography.typography.labelLarge
    val color = if (enabled) AppColors.colorScheme.onPrimary else AppColors.colorScheme.onSurface
    val alpha = if (enabled) 1.0f else 0.38f
    Text(
        text = text,
        modifier = Modifier.alpha(alpha),
        color = color,
        style = style
    )
}
