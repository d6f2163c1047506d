package theme

import androidx.compose.ui.graphics.Color

/**
 * Named colours of [AppColors]; accent is the app's blue, as in the view-based accent buttons.
 */
class AppPalette(
    val accent: Color = Color(0xFF3D5AFE),
)
