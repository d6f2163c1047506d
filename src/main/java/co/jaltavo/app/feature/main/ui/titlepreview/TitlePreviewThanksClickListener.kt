/*
 * Handles clicks on a review row using the review item captured at construction rather than the
 * clicked model, which is only cast. actionType 0 opens the thanks dialog when the review has a
 * thanks model, and any other value opens the reaction countries sheet.
 */
package co.jaltavo.app.feature.main.ui.titlepreview

import android.view.View
import co.jaltavo.app.core.ui.postitem.PostItemData2
import co.jaltavo.app.core.ui.postitem.PostItemView
import co.jaltavo.app.feature.main.ui.thanksto.QueuedThanksToDialog
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import app.postitem.PostItemViewModel
import app.reactions.ui.PostReactionsPageMapper
import app.reactions.ui.CountriesBottomSheetDialog
import app.util2.mapList

class TitlePreviewThanksClickListener<T : EpoxyModel<*>, V>(
    val item: PostItemData2.ReviewItemData,
    val fragment: TitlePreviewFragment,
    val actionType: Int
) : OnModelClickListener<T, V> {
    override fun onClick(epoxyModel: T, parentView: V, clickedView: View, clickPosition: Int) {
        epoxyModel as PostItemViewModel
        parentView as PostItemView
        when (actionType) {
            0 -> {
                // Without a thanks model no dialog appears. The value the dialog hands back is
                // passed to a TitlePreviewController built with code 8.
                item.thanksToModel
                    ?.also { thanksToModel ->
                        QueuedThanksToDialog.show(
                            fragment.childFragmentManager,
                            thanksToModel,
                            { TitlePreviewController(fragment, 8)(it) }
                        )
                    }
            }
            else -> {
                // The reaction details are mapped to pages and copied into an ArrayList, the form
                // the dialog takes.
                CountriesBottomSheetDialog.show(
                    fragment.childFragmentManager,
                    ArrayList(item.postReactionsDetailsList.mapList(PostReactionsPageMapper))
                )
            }
        }
    }
}
