/*
 * Reacts to view-model data on the results screen, with the behavior picked by kind. Kind 0
 * installs the bulk action adapter and stores it as the fragment's navigator, which later swap
 * results read. Kind 1 shows batch info, and kind 2 navigates up. Any other kind turns the results
 * list into row and divider models and sets whether the confirm button is enabled. Only the last
 * kind returns a value; the others return Unit.
 */
package co.jaltavo.app.feature.copypaste.ui.results

import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.model.titles.bulktitles.BulkActionOverride
import co.jaltavo.app.core.model.titles.bulktitles.TitlesBatch
import co.jaltavo.app.feature.copypaste.ui.results.ResultsItem

class ResultsUpdateLambda(
    private val fragment: ResultsFragment,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val actions = p1 as List<BulkAction>
                with(fragment.binding) {
                    // Without this check, each new list would add another decoration and the
                    // insets would stack.
                    if (rvBulkActions.itemDecorationCount == 0) {
                        rvBulkActions.addItemDecoration(ResultsItemDecoration())
                    }
                    fragment.navigator = BulkActionAdapter(
                        actions,
                        ResultsActionHandler(fragment, rvBulkActions, 2)
                    ).also { rvBulkActions.adapter = it }
                }
                Unit
            }
            1 -> {
                val batch = p1 as TitlesBatch
                fragment.showBatchInfo(batch)
                Unit
            }
            2 -> {
                val navController = fragment.findNavController()
                navController.navigateUp()
                Unit
            }
            else -> {
                val results = p1 as List<ResultsItem>
                // The button is enabled unless the results are empty or every override is a
                // removal covering at least the batch's title count. With 3 titles and 3 removal
                // overrides it is disabled. With 2 removals out of 3 titles it is enabled, since 2
                // < 3.
                fragment.binding.confirmButton.isEnabled =
                    if (results.isNotEmpty()) {
                        // The overrides are read from the view model's state, not from the results
                        // passed in.
                        val overrides = fragment.viewModel.resultsState.value.data.orEmpty().filter { it.override != null }
                        val removeOverrides = overrides.filter { it.override?.remove == true }
                        val batch = fragment.viewModel.batchLiveData.value

                        // With no batch the count is taken as 0, so any non-empty set of overrides
                        // that are all removals disables the button.
                        !(overrides.isNotEmpty() && overrides.count() >= (batch?.titleCount ?: 0) && overrides.count() == removeOverrides.count())
                    } else {
                        false
                    }

                results.mapIndexed { index, item ->
                    val override = item.override ?: BulkActionOverride(item.info.itemId, item.title.id, fragment.reaction)
                    val title = item.title
                    listOf(
                        TitleResultViewModel_()
                            .id(title.id)
                            .title(title)
                            .override(override)
                            .onReviewClick(ResultsActionHandler(item, fragment))
                            .onReplaceClick(ResultsActionHandler(fragment, item, 0))
                            .onReactionChange(ReactionOverrideHandler(item, fragment)),
                    ).let {
                        // A divider follows every row but the last, so 3 results give 5 models:
                        // row, divider, row, divider, row.
                        if (index != results.lastIndex) {
                            it + TitleResultDividerModel()
                                .id(title.id + "divider")
                        } else {
                            it
                        }
                    }
                }.flatten()
            }
        }
    }
}
