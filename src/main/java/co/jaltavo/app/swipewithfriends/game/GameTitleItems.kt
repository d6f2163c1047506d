/*
 * Item content for a list of titles: it merges change flags for items and index into the incoming
 * int, then either skips or draws the TitleCard at index. An index with no title is logged instead
 * of drawn.
 */
package co.jaltavo.app.swipewithfriends.game

import androidx.compose.runtime.i_2
import co.jaltavo.app.core.model.titles.Title
import logging.AppLogger

class GameTitleItems(private val titles: List<Title>) :
  Function4<GameUiState, Int, i_2, Int, Unit> {
  override fun invoke(items: GameUiState, index: Int, composer: i_2, int: Int) {
    var composeInt = int
    if (int and 6 == 0) {
      composeInt = composeInt or if (composer.J(items)) 4 else 2
    }
    if (int and 0x30 == 0) {
      composeInt = composeInt or if (composer.i(index)) 32 else 16
    }
    if (composeInt and 0x93 != 146 || !composer.s()) {
      // getOrNull gives null for a negative or too-large index, such as index 5 with 5 titles, so
      // the log call runs instead of an exception.
      val item = titles.getOrNull(index)
      if (item != null) {
        composer.K(-29656490)
        TitleCard(null, item, composer, 0, 1)
        composer.C()
      } else {
        AppLogger.log("Index $index out of bounds for items of size ${titles.size}")
      }
    } else {
      composer.w()
    }
  }
}
