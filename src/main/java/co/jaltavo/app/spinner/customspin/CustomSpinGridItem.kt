/*
 * Supplies the content of one lazy-grid cell, chosen by its index. It looks up the title, works
 * out whether the cell shows as selected, and builds a fixed 86 by 132 dp modifier. It then reuses
 * or rebuilds a SelectTitleAction click handler and passes all of these to titleItem.
 */
package co.jaltavo.app.spinner.customspin

import android.content.Context
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.jaltavo.app.core.analytics.events.ContentState
import co.jaltavo.app.core.model.titles.Title

class CustomSpinGridItem(private val titles: List<Title>, private val selectedTitles: State<Set<Title>?>, private val context: Context, private val viewModel: CustomSpinViewModel, private val titlesEvent: State<ContentState?>, private val limitReached: MutableState<Boolean>): (LazyGridItemScope, Int, Composer, Int) -> Unit {
  override fun invoke(cellScope: LazyGridItemScope, itemIndex: Int, composer: Composer, changed: Int) {
    var `$dirty` = changed
    // The bits the caller left at zero are filled in from the composer's answers for cellScope and
    // itemIndex, and the result drives the skip check below.
    if ((changed and 0x6) == 0) `$dirty` = (if (composer.J(cellScope)) 4 else 2) or changed
    if ((changed and 0x30) == 0) `$dirty` = `$dirty` or (if (composer.i(itemIndex)) 0x20 else 0x10)
    if ((`$dirty` and 0x93) == 0x92 && composer.s()) {
      composer.w()
    } else {
      // itemIndex must be below titles.size, or this lookup throws.
      val title = titles[itemIndex]
      composer.K(-1405927089)
      // A null selected set makes the contains check null, and null == true is false, so only
      // isSelectionActive(limitReached) can then mark the cell.
      val selected = selectedTitles.value?.contains(title) == true || isSelectionActive(limitReached)
      val modifier = Q_2.e(Q_2.i(Modifier, 86.dp), 132.dp)
      composer.K(-1292271763)
      // Boolean or is not short-circuit, so the composer is asked about every input on every pass.
      val instancesChanged = composer.l(context) or composer.l(viewModel)
      val invalid = composer.J(selectedTitles) or instancesChanged or composer.J(titlesEvent)
      // Remembered click handler, recreated when its inputs change
      var onClick = composer.g()
      // A new SelectTitleAction is built and stored only when an input changed or no handler was
      // stored yet; otherwise the stored one from composer.g() is reused.
      if (invalid || onClick === Composer.Empty) {
        val action = SelectTitleAction(context, viewModel, selectedTitles, titlesEvent, limitReached)
        composer.D(action)
        onClick = action
      }
      composer.C()
      titleItem(title, modifier, true, selected, onClick as Function2<*, *, *>, composer, 432, 0)
      composer.C()
    }
  }
}
