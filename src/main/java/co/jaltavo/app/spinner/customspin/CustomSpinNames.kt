package co.jaltavo.app.spinner.customspin

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import co.jaltavo.app.core.analytics.events.ContentState
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.content.ContentLiveData
import co.jaltavo.app.profile.titlepreview.TitlePreviewImage
import style.AppColors
import style.AppTypography

/** The custom spin's selection buttons' action: [SpinActions] (0 selects every title shown, 1 unselects them). */
typealias SelectionButtonAction = SpinActions

/** The custom spin's grid of titles: [SpinGridContent]. */
typealias TitlesGridContent = SpinGridContent

/** Loads more titles when the grid nears its end: [OnBottomReached]. */
@Composable
fun LazyGridState.observeBottomReached(itemIndex: Int, loadMore: () -> Unit) = OnBottomReached(itemIndex, loadMore)

/** [BaseViewModel]'s value setter in the form the select-all button calls it. */
internal fun <T> BaseViewModel.Companion.update(liveData: LiveData<T>, value: T) = liveData.setLiveDataValue(value)

/** The next page of a content list. */
fun <T> ContentLiveData<T>.loadMore() = load(false)

/** R8's name of LiveData.getValue, as the selection buttons read it. */
internal fun <T> LiveData<T>.f(): T? = value

/** The selection's removal under the name the unselect button calls ([CustomSpinViewModel.addTitles] removes them). */
internal fun CustomSpinViewModel.unselectTitles(titles: List<Title>) = addTitles(titles)

/** While every title shown is selected (the select-all button was used or the last one was picked), all show selected. */
internal fun isSelectionActive(limitReached: MutableState<Boolean>) = limitReached.value

/** The custom spin's cancel: back to the spinner. */
class NavigationAction(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

/** One title of the grid (CustomSpinGridItem is its compiler output): its poster, dimmed unless selected; a tap selects or unselects it. */
@Composable
internal fun CustomSpinTitleCell(
    title: Title,
    selectedTitles: State<Set<Title>?>,
    context: Context,
    viewModel: CustomSpinViewModel,
    titlesEvent: State<ContentState<Title>?>,
    limitReached: MutableState<Boolean>,
) {
    val selected = selectedTitles.value?.contains(title) == true || isSelectionActive(limitReached)
    val onClick = remember(context, viewModel, selectedTitles, titlesEvent) {
        SelectTitleAction(context, viewModel, selectedTitles, titlesEvent, limitReached)
    }
    titleItem(title, Modifier.width(86.dp).height(132.dp), true, selected, onClick)
}

/** The select-all button's label (SpinButtonContent is its compiler output), highlighted while every title is selected. */
@Composable
internal fun RowScope.SelectAllButtonContent(limitReached: MutableState<Boolean>) = Text(
    text = LocalContext.current.getString(2132018043),
    color = if (isSelectionActive(limitReached)) AppColors.highlight else AppColors.buttonLabel,
    style = AppTypography.label,
)

/** The unselect-all button's label (ButtonLabelOne is its compiler output). */
@Composable
internal fun RowScope.SecondaryButtonContent() =
    Text(text = LocalContext.current.getString(2132018037), color = AppColors.buttonLabel, style = AppTypography.label)

/** The cancel button's label (ButtonLabelTwo is its compiler output). */
@Composable
internal fun RowScope.CancelButtonContent() =
    Text(text = LocalContext.current.getString(2132017268), color = AppColors.secondaryLabel, style = AppTypography.label)

/** A title's poster on the spinner's wheel. */
@Composable
fun PosterFrame(title: Title, modifier: Modifier) = TitlePreviewImage(imageUrl = title.posterImage?.imageUrl, modifier = modifier)
