/*
 * Fills a lazy grid with one cell per title of the current content state. A null state or null
 * data gives an empty list and therefore zero items.
 */
package co.jaltavo.app.spinner.customspin

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import co.jaltavo.app.core.analytics.events.ContentState
import co.jaltavo.app.core.model.titles.Title

class SpinGridContent(private val countState: State<ContentState<Title>?>, private val selectedState: State<Set<Title>?>, private val context: Context, private val viewModel: CustomSpinViewModel, private val selectionState: MutableState<Boolean>): (LazyGridScope) -> Unit {
  override fun invoke(lazyGridScope: LazyGridScope) {
    val data = countState.value?.data ?: listOf()
    // The list is captured once per invoke. Every content type comes from CustomSpinItemKey, and
    // each cell gets its title by index plus the shared states and view model.
    lazyGridScope.items(data.size, contentType = CustomSpinItemsContent(CustomSpinItemKey, data)) { CustomSpinTitleCell(data[it], selectedState, context, viewModel, countState, selectionState) }
  }
}
