package theme

import androidx.compose.ui.graphics.Color

/** The ends of the spinner's highlighted-button gradient: the accent blue into violet. */
val GradientStart = Color(0xFF3D5AFE)
val GradientEnd = Color(0xFF7C4DFF)
