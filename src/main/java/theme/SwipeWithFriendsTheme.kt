package theme

import app.ui.style.AppColors as GameColors
import app.ui.style.AppTypography

/** The results screen's names for the swipe game's colours and type scale (app.ui.style); its gradient is
 *  the spinner's (SpinnerGradient.kt). */
val SwipeWithFriendsColors get() = GameColors.colorScheme
val SwipeWithFriendsTypography get() = AppTypography.typography
