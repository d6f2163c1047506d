/*
 * Handles two actions for the title given at construction. actionType 0 shows the thanks dialog
 * for a review row, and any other value opens the tags sheet built from the title.
 */
package co.jaltavo.app.feature.main.ui.titlepreview

import android.view.View
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.postitem.PostItemData2
import co.jaltavo.app.core.ui.postitem.PostItemView
import co.jaltavo.app.feature.main.MainNavDirections
import co.jaltavo.app.feature.main.ui.thanksto.QueuedThanksToDialog
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitlePreviewModel
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitlePreviewView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import app.format.TitleFormatter
import app.postitem.PostItemViewModel
import app.thanks.ThanksToModel

class TitlePreviewTitleActionListener<T : EpoxyModel<*>, V>(
    val fragment: TitlePreviewFragment,
    val title: Title,
    val actionType: Int
) : OnModelClickListener<T, V> {
    override fun onClick(epoxyModel: T, parentView: V, clickedView: View, clickPosition: Int) {
        when (actionType) {
            0 -> onShowThanks(epoxyModel as PostItemViewModel, parentView as PostItemView)
            else -> onShowTags(epoxyModel as TitlePreviewModel, parentView as TitlePreviewView)
        }
    }

    private fun onShowTags(epoxyModel: TitlePreviewModel, parentView: TitlePreviewView) {
        // Tags go in a fixed order: release date, type label, then genres, each skipped when null.
        // A title with a date, a label and two genres yields four tags.
        val tags: ArrayList<String> = arrayListOf()

        TitleFormatter.formatReleaseDate(title)?.also(tags::add)
        TitleFormatter.typeLabel(title, fragment.resources)?.also(tags::add)
        title.genres?.also(tags::addAll)

        fragment.findNavController().navigate(MainNavDirections.openTagsSheet(tags.toTypedArray()))
    }

    /**
     * Non-review items, and reviews without a thanks model, return early. The model is copied with
     * titleId set to this title so the dialog refers to it, and its callback goes to a
     * TitlePreviewController built with code 9.
     */
    private fun onShowThanks(epoxyModel: PostItemViewModel, parentView: PostItemView) {
        ((epoxyModel.itemData as? PostItemData2.ReviewItemData)
            ?.thanksToModel
            ?.let { model: ThanksToModel ->
                QueuedThanksToDialog.show(
                    fragment.childFragmentManager,
                    model.copy(titleId = title.id),
                    { TitlePreviewController(fragment, 9)(it) }
                )
            }
                ?: return)
    }
}
