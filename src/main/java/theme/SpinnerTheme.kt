package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The spinner's colour scheme: the app's blue accent, night-blue buttons and bars. The screens lie on the app's
 * light window, so text on that ground (onBackground: the custom spin's heading) is night-blue.
 */
val AppColorScheme: ColorScheme = darkColorScheme(
    primary = AppColors.palette.accent,
    onPrimary = Color.White,
    secondaryContainer = Color(0xFF2E3350),
    onBackground = Color(0xFF161A2E),
    surface = Color(0xFF161A2E),
    onSurface = Color(0xFFF3F5FC),
    outline = Color(0xFF6B7199),
)

/** The spinner's type scale: Material's. */
val AppTypography: Typography = Typography()

/** The ground behind the spinner's wheel. */
val SpinnerBackground = Color(0xFF0C1022)

/** Text on the spinner's ground. */
val TextColor = Color(0xFFF3F5FC)
