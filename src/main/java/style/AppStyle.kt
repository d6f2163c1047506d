package style

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The custom spin screen's colours: the spinner's scheme and its button labels. */
object AppColors {
    val colorScheme: ColorScheme get() = theme.AppColorScheme
    val disabledButton = Color(0xFF3A3F5C)
    /** The select/unselect-all labels, on outlined buttons with no fill over the light window. */
    val buttonLabel = Color(0xFF161A2E)
    val secondaryLabel = Color(0xFFB8BCD6)
    val highlight get() = colorScheme.primary
}

/** The custom spin screen's type scale and its button label style. */
object AppTypography {
    val typography: Typography get() = theme.AppTypography
    val label: TextStyle get() = typography.labelLarge
}
