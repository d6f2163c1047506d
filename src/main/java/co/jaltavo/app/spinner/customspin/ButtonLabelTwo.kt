/*
 * Follows the same steps as ButtonLabelOne, but uses a different string resource and
 * AppColors.palette.secondaryLabel as the color.
 */
package co.jaltavo.app.spinner.customspin

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import theme.AppColors
import theme.AppTypography

internal object ButtonLabelTwo : (RowScope, Composer, Int) -> Unit {
  override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
    if ((changed and 0x11) == 16 && composer.s()) {
      composer.w()
    } else {
      val text = (composer.x(LocalContext) as Context).getString(2132017268)
      // Unlike ButtonLabelOne, this passes 0 rather than 384 in the argument after the composer.
      TextKt.a(text, null, AppColors.palette.secondaryLabel, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.styles.label, composer, 0, 0, 65530)
    }
  }
}
