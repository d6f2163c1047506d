/*
 * Handles a tap on a title tile. A tap on a selected title clears the limit flag and drops the
 * title from the view model's set. A tap on an unselected title adds it, and raises the flag when
 * that completes every loaded title.
 */
package co.jaltavo.app.spinner.customspin

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import co.jaltavo.app.core.analytics.events.ContentState
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import co.jaltavo.app.core.ui.extensions.vibrate

internal class SelectTitleAction(
    private val context: Context,
    private val viewModel: CustomSpinViewModel,
    private val selectedTitles: State<Set<Title>?>,
    private val titlesEvent: State<ContentState<Title>?>,
    private val limitReached: MutableState<Boolean>
) : (Title, Boolean) -> Unit {
    override fun invoke(item: Title, isSelected: Boolean) {
        context.vibrate(25L, 32)
        // isSelected is the tile's state before the tap. addTitles subtracts from the set, so this
        // branch unselects the title.
        if (isSelected) {
            limitReached.value = false
            viewModel.addTitles(listOf(item))
        } else {
            val titlesEventValue = titlesEvent.value
            if (titlesEventValue != null) {
                val titleData = titlesEventValue.data
                if (titleData != null) {
                    // The count comes from the Compose snapshot, not the LiveData. With 10 titles
                    // loaded and 9 picked, 9 + 1 == 10 sets the flag.
                    val selectedTitlesValue = selectedTitles.value ?: emptySet()
                    // This selection completes the whole list
                    if (selectedTitlesValue.size + 1 == titleData.size) {
                        limitReached.value = true
                    }
                }
            }
            // plus on a Set ignores duplicates, so a title that is already present leaves the set
            // unchanged.
            viewModel.selectedTitles.setLiveDataValue(
                viewModel.selectedTitles.value.orEmpty().plus(listOf(item))
            )
        }
    }
}
