/*
 * Routes Epoxy clicks on comment rows to the hosting review fragment, with the action code fixed
 * when the listener is built. Each click reads the row's item data from the clicked model. It then
 * opens a dialog on the fragment's child fragment manager, toggles a like through the fragment's
 * view model repository, or passes a handle to the fragment's event dispatch. Dialog results come
 * back through CommunityCommentsCallback and CommunityCommentsActionHandler, which hold the same
 * fragment.
 */
package co.jaltavo.app.feature.main.ui.comment.community

import android.view.View
import app.postitem.PostItemViewModel
import co.jaltavo.app.core.ui.postitem.PostItemData2 as PostItemData
import co.jaltavo.app.core.ui.postitem.PostItemView
import co.jaltavo.app.core.ui.reportoreditbottomsheet.ReportOrEditBottomSheet
import co.jaltavo.app.feature.main.ui.thanksto.QueuedThanksToDialog
import app.reactions.ui.CountriesBottomSheetDialog
import app.reactions.ui.PostReactionsPageMapper
import app.util2.mapList
import com.airbnb.epoxy.OnModelClickListener

/**
 * One class serves several click targets: 0 shows thanks-to, 1 shows reactions by country, 2
 * likes or unlikes, 3 dispatches the user handle, and any other value opens the report/edit sheet.
 */
class CommentItemClickHandler(
    private val fragment: CommunityCommentsReviewFragment,
    private val action: Int
) :
    OnModelClickListener<PostItemViewModel, PostItemView> {
    override fun onClick(
        model: PostItemViewModel,
        parentView: PostItemView,
        clickedView: View,
        position: Int
    ) {
        val host: CommunityCommentsReviewFragment = fragment
        val itemData = model.itemData()
        when (action) {
            0 -> {
                // Only review items carry thanks-to data, so any other item type, or a review with
                // no thanks-to model, ends the click with nothing shown. Callback kind 1 turns the
                // user picked in the dialog into a handle dispatch.
                val thanksToModel = (itemData as? PostItemData.ReviewItemData ?: return).thanksToModel
                    ?: return
                QueuedThanksToDialog.show(
                    host.childFragmentManager, thanksToModel,
                    CommunityCommentsCallback(host, 1)
                )
            }
            1 -> {
                // Reaction details exist only on review items; they are mapped page by page and
                // copied into a new ArrayList before the sheet receives them.
                val postReactionsDetailsList =
                    (itemData as? PostItemData.ReviewItemData ?: return).postReactionsDetailsList
                // A review with no reaction details opens no sheet.
                if (postReactionsDetailsList == null) return
                CountriesBottomSheetDialog.show(
                    host.childFragmentManager,
                    ArrayList(postReactionsDetailsList
                        .mapList(PostReactionsPageMapper))
                )
            }
            2 -> {
                // The like toggles at once, with no confirmation step in this handler.
                host.viewModel.commentsRepository.toggleCommentLiked(itemData.feedItem)
            }
            3 -> {
                // A row with no user handle dispatches nothing.
                var userHandle: String? = itemData.userHandle
                if (userHandle == null) return
                host.dispatchEvent(userHandle)
            }
            else -> {
                // The three handlers share one item and differ only by code: 0 for report, 1 for
                // edit, 2 for delete.
                ReportOrEditBottomSheet.show(
                    itemData.reportOrEditBottomSheetType,
                    host.childFragmentManager,
                    host.requireContext(),
                    onReport = CommunityCommentsActionHandler(host, itemData, 0),
                    onEdit = CommunityCommentsActionHandler(host, itemData, 1),
                    onDelete = CommunityCommentsActionHandler(host, itemData, 2)
                )
            }
        }
    }

}
