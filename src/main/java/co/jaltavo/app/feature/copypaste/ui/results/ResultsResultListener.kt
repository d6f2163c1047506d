/*
 * Receives fragment results on the results screen, with the behavior picked by kind. Kind 0 takes
 * an edited override from the review sheet and passes it to the view model. Any other kind takes a
 * swapped title and rewrites the matching row with the bulk action currently selected. Results
 * under other keys are ignored.
 */
package co.jaltavo.app.feature.copypaste.ui.results

import android.os.Bundle
import android.os.Parcelable
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.bulktitles.BulkActionOverride
import co.jaltavo.app.core.ui.content.ItemIdMatcher

class ResultsResultListener(
    private val fragment: ResultsFragment,
    private val kind: Int,
) : (String, Bundle) -> Unit {

    override fun invoke(p1: String, p2: Bundle) {
        when (kind) {
            0 -> {
                if (p1 == "reviewedTitle") {
                    // A missing value or one of another type gives null, and then nothing is
                    // updated.
                    val override = p2.getParcelable<Parcelable>("reviewedTitle") as? BulkActionOverride
                    override?.let {
                        fragment.viewModel.updateOverride(it)
                    }
                }
            }
            else -> {
                val key = p1
                val bundle = p2
                // The Title is read from "swapTitleResultItemId" and the id from
                // "swapTitleResultTitle". getLong gives 0 when the key is missing.
                if (key == "swapTitleResult") {
                    (p2.getParcelable<Parcelable>("swapTitleResultItemId") as? Title)?.let { item ->
                        bundle.getLong("swapTitleResultTitle").let { itemId ->
                            with(fragment.viewModel.resultsState) {
                                // Only rows whose itemId matches are updated. This needs navigator
                                // to be set already and to have a selected action, or the !! calls
                                // throw.
                                applyUpdate(
                                    { (it as ResultsItem).info.itemId == itemId },
                                    ReactionUpdateFunction(
                                        itemId,
                                        item,
                                        fragment.navigator!!.selectedAction.reaction
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
