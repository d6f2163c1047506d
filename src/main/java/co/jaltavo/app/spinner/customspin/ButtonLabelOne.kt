/*
 * Supplies row content that shows one localized label: it takes the Context from LocalContext
 * through the composer, loads a string resource, and passes the text to TextKt.a with
 * AppColors.buttonLabel and the shared label style.
 */
package co.jaltavo.app.spinner.customspin

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import theme.AppColors
import theme.AppTypography

internal object ButtonLabelOne : (RowScope, Composer, Int) -> Unit {
  override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
    if ((changed and 0x11) == 16 && composer.s()) {
      composer.w()
    } else {
      val text = (composer.x(LocalContext) as Context).getString(2132018037)
      TextKt.a(text, null, AppColors.buttonLabel, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.styles.label, composer, 384, 0, 65530)
    }
  }
}
