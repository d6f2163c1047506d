package app.ui.style

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import co.jaltavo.app.R

/**
 * The swipe game's colours as source: AppColors.java is this object's compiler output (each Color a
 * packed long), kept out of the build. The scheme's eleven colours fill the slots the Java's default
 * mask leaves open; the names after it are the ones the game's composables read for these colours.
 */
object AppColors {
    val colorScheme: ColorScheme = darkColorScheme(
        primary = Color(0xFFFA3469),
        onPrimary = Color(0xFFFFFFFF),
        secondaryContainer = Color(0xFFD3D4EF),
        onSecondaryContainer = Color(0xFF0C1022),
        onBackground = Color(0xFFC6C3E1),
        surface = Color(0xFF202744),
        onSurface = Color(0xFFF3F5FC),
        onSurfaceVariant = Color(0xFF677199),
        outline = Color(0xFF49454F),
        outlineVariant = Color(0xFF22273D),
        surfaceContainer = Color(0xFF0C1328),
    )
    val colorPrimary = Color(0xFF130F30)
    val colorOnPrimary = Color(0xFF090B16)
    val colorSecondary = Color(0xFF424B6C)
    val colorOnSecondary = Color(0xFF090B17)
    val colorTertiary = Color(0xFF161B2E)
    val colorError = Color(0xFF67CE67)
    val colorOutline = Color(0xCC090B17)
    val colorSurfaceVariant = Color(0xFF22273D)
    val colorBackground = Color(0xFF3CAB9C)

    /** The game screen's background runs from the primary to the on-primary colour, as the results' does. */
    val gradientTop get() = colorPrimary
    val gradientBottom get() = colorOnPrimary
    val finishText get() = colorScheme.onSurface
    val overlay get() = colorOutline
    val chipBackground get() = colorSurfaceVariant
    val thumbnailBackground get() = colorTertiary
    val matchedListBackground get() = colorOnSecondary
    val palette get() = Palette(textPrimary = colorScheme.onSurface, textSecondary = colorScheme.onSurfaceVariant)

    class Palette(val textPrimary: Color, val textSecondary: Color)
}

/** The swipe game's type scale as source (AppTypography.java is its compiler output, kept out of the build). */
object AppTypography {
    private val inter = FontFamily(
        Font(R.font.inter_bold, FontWeight.Bold),
        Font(R.font.inter_medium, FontWeight.Medium),
        Font(R.font.inter_regular, FontWeight.Normal),
    )

    private fun style(size: Int, weight: FontWeight, spacing: Double, line: Int) =
        TextStyle(fontSize = size.sp, fontWeight = weight, fontFamily = inter, letterSpacing = spacing.sp, lineHeight = line.sp)

    val typography = Typography(
        headlineMedium = style(28, FontWeight.Normal, 0.15, 36),
        titleLarge = style(22, FontWeight.Normal, 0.15, 28),
        titleMedium = style(16, FontWeight.Normal, 0.15, 24),
        bodyLarge = style(16, FontWeight.Medium, 0.5, 24),
        bodyMedium = style(14, FontWeight.Medium, 0.25, 20),
        bodySmall = style(12, FontWeight.Medium, 0.4, 16),
        labelLarge = style(14, FontWeight.Normal, 0.1, 20),
    )

    /** The game screen's name for its label style. */
    val styles get() = Styles(label = typography.labelLarge)

    class Styles(val label: TextStyle)
}
