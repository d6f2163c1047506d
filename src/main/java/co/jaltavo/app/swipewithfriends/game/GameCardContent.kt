/*
 * Column body that, unless the composer skips it, draws a TitleCard for the current title, sized
 * from the w of the size state's value.
 */
package co.jaltavo.app.swipewithfriends.game

import androidx.compose.foundation.layout.D_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.g_2
import androidx.compose.ui.unit.h_2
import co.jaltavo.app.core.model.titles.Title

private class GameCardContent(
  private val size: d1_2<h_2>,
  private val title: i0_2<Title?>,
) : Function3<o_2, i_2, Int, Unit> {
  override fun invoke(columnScope: o_2, composer: i_2, int: Int) {
    // Skip when nothing changed and the composer allows skipping
    if (int and 0x11 != 16 || !composer.s()) {
      // title.value must be non-null whenever this runs, because the !! throws before TitleCard is
      // reached.
      TitleCard(D_2.c(g_2.a, size.value.w), title.value!!, composer, 0, 0)
    } else {
      composer.w()
    }
  }
}
