/*
 * Supplies row content with one localized button label. The text color is chosen every time the
 * text branch runs: AppColors.palette.highlight when isSelectionActive(selectedState) is true,
 * otherwise AppColors.buttonLabel.
 */
package co.jaltavo.app.spinner.customspin

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import theme.AppColors
import theme.AppTypography

internal class SpinButtonContent(private val selectedState: MutableState<Boolean>): (RowScope, Composer, Int) -> Unit {
  override fun invoke(
    rowScope: RowScope,
    composer: Composer,
    changed: Int
  ) {
    if ((changed and 0x11) == 16 && composer.s()) {
      composer.w()
    } else {
      val context = composer.x(LocalContext) as Context
      val text = context.getString(2132018043)
      TextKt.a(
        text,
        null,
        if (isSelectionActive(selectedState)) AppColors.palette.highlight else AppColors.buttonLabel,
        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        AppTypography.styles.label,
        composer,
        0,
        0,
        65530
      )
    }
  }
}
