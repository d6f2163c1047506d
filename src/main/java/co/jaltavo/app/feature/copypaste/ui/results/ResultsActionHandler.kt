/*
 * Carries out one of three actions for the results screen, picked by kind. Kind 0 opens the swap
 * screen for a title, and kind 1 opens the bulk review sheet from a row's override. Any other kind
 * applies a bulk reaction to every result in the view model's state. The constructor argument item
 * is cast differently per kind: a ResultsItem for 0 and 1, and a RecyclerView otherwise.
 */
package co.jaltavo.app.feature.copypaste.ui.results

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.bulktitles.BulkActionOverride
import co.jaltavo.app.core.ui.extensions.vibrate
import co.jaltavo.app.feature.copypaste.ReviewTitleBulkSheetNavigation
import co.jaltavo.app.feature.review.ui.bulkreview.ReviewTitleBulkSheetParams
import co.jaltavo.app.feature.copypaste.ui.results.ResultsItem

class ResultsActionHandler(
    private val fragment: ResultsFragment,
    private val item: Any,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * Shortcut for kind 1, the review sheet for one results row.
     */
    constructor(item: ResultsItem, fragment: ResultsFragment) : this(fragment, item, 1)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // p1 is the title being replaced, and item is the row it belongs to.
                val title = p1 as Title
                val result = item as ResultsItem
                fragment.findNavController().navigate(
                    ResultsDirections.openSwap(
                        itemId = result.info.itemId,
                        titleId = title.id,
                        query = result.info.titleSearchTerm
                    )
                )
            }
            1 -> {
                val override = p1 as BulkActionOverride

                val resultsItem = item as ResultsItem

                val itemId = resultsItem.info.itemId
                // An override with no action opens the sheet as a queue reaction.
                val action = override.action ?: Reaction.QUEUE
                val title = resultsItem.title

                val reviewTitleBulkParams = ReviewTitleBulkSheetParams(
                    itemId = itemId,
                    title = title,
                    reaction = action,
                    review = override.review,
                    remove = override.remove,
                    swap = override.swap,
                    hasSpoilers = override.spoiler,
                )

                fragment.findNavController().navigate(ReviewTitleBulkSheetNavigation.create(reviewTitleBulkParams))
            }
            else -> {
                val bulkAction = p1 as BulkAction
                // Stored on the fragment because rows without their own override build their
                // default override from this reaction.
                fragment.reaction = bulkAction.reaction

                val context = (item as RecyclerView).context
                context?.vibrate(25L, 10)

                val viewModel = fragment.viewModel
                // With no loaded data, nothing is rewritten after the vibration.
                val items = viewModel.resultsState.value.data ?: return

                // Every row's title is copied with the new reaction, so one bulk choice changes
                // all rows at once.
                viewModel.resultsState.setItems(items.map {
                    it.copy(title = Title.copyWithReaction(bulkAction.reaction, it.title))
                })
            }
        }
    }
}
