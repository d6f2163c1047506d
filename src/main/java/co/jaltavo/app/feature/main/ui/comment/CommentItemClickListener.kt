/*
 * Routes Epoxy model clicks on the comments screen to the fragment, with one listener instance per
 * click kind chosen by the type code. Several branches read the clicked PostItemViewModel's item
 * data, log an analytics event on the fragment, and then navigate, insert a mention into the
 * comment input, open a dialog or toggle a like through the view model's repository. The
 * more-options branch wires three CommentActionHandler callbacks into a bottom sheet, and any
 * unlisted code treats the model as a suggested user.
 */
package co.jaltavo.app.feature.main.ui.comment

import android.view.View
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.ui.postitem.PostItemData2 as PostItemData
import co.jaltavo.app.core.ui.reportoreditbottomsheet.ReportOrEditBottomSheet
import co.jaltavo.app.feature.main.ui.thanksto.QueuedThanksToDialog
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import app.postitem.PostItemViewModel
import app.reactions.ui.CountriesBottomSheetDialog
import ui.useritem.UserItemViewModel
import app.reactions.ui.PostReactionsPageMapper
import app.util2.mapList

class CommentItemClickListener(
    private val fragment: CommentsListFragment,
    private val type: Int,
) : OnModelClickListener<EpoxyModel<*>, View> {

    /**
     * Each branch casts the model unchecked, so a listener must only be attached to matching
     * models: PostItemViewModel for the post codes and UserItemViewModel for the fallback, or a
     * ClassCastException is thrown.
     */
    override fun onClick(
        model: EpoxyModel<*>,
        parentView: View,
        clickedView: View,
        position: Int,
    ) {
        when (type) {
            USER -> {
                val itemData = (model as PostItemViewModel).itemData()
                // Items without a user handle return before tracking, so no analytics event is
                // logged for them.
                val handle = itemData.userHandle ?: return
                fragment.trackItemEvent(itemData.feedItem, AnalyticsEvent.USER)
                fragment.navigateToReplies(handle)
            }
            REPLY -> {
                val itemData = (model as PostItemViewModel).itemData()
                val handle = itemData.userHandle ?: return
                fragment.trackItemEvent(itemData.feedItem, AnalyticsEvent.REPLY)
                fragment.binding.commentInput.insertMention(handle, true)
            }
            MORE_OPTIONS -> {
                val itemData = (model as PostItemViewModel).itemData()
                fragment.trackItemEvent(itemData.feedItem, AnalyticsEvent.MORE_OPTIONS)

                // The sheet variant comes from the item data, while all three callbacks are passed
                // every time.
                val state = itemData.reportOrEditBottomSheetType
                ReportOrEditBottomSheet.show(
                    type = state,
                    fragmentManager = fragment.childFragmentManager,
                    context = fragment.requireContext(),
                    onEdit = CommentActionHandler(fragment, itemData, CommentActionHandler.EDIT_REVIEW),
                    onDelete = CommentActionHandler(fragment, itemData, CommentActionHandler.DELETE),
                    onReport = CommentActionHandler(fragment, itemData, CommentActionHandler.REPORT),
                )

            }
            // Only review items carry a thanks-to model; for other item types or a null model
            // nothing is shown, and a user picked in the dialog goes to CommentsListActionHandler
            // with code 3.
            THANKS_TO -> ((model as PostItemViewModel).itemData() as? PostItemData.ReviewItemData)?.thanksToModel?.let {
                QueuedThanksToDialog.show(fragment.childFragmentManager, it) { user -> CommentsListActionHandler(fragment, 3)(user) }
            }
            // Shown only for review items with a non-null details list; each entry is mapped
            // through PostReactionsPageMapper and copied into an ArrayList for the dialog.
            LIKES -> ((model as PostItemViewModel).itemData() as? PostItemData.ReviewItemData)?.postReactionsDetailsList?.let { reactions ->
                CountriesBottomSheetDialog.show(fragment.childFragmentManager, ArrayList(reactions.mapList(PostReactionsPageMapper)))
            }

            LIKE -> {
                val itemData = (model as PostItemViewModel).itemData()
                // The event is tracked before the toggle call, so it is logged whatever the
                // toggle's outcome.
                fragment.trackItemEvent(itemData.feedItem, AnalyticsEvent.LIKE)
                fragment.viewModel.commentsRepository.toggleCommentLiked(itemData.feedItem)
            }
            else -> {
                // A user picked from the suggestions list
                val user = (model as UserItemViewModel).user()
                fragment.binding.commentInput.insertMention(user.handle, false)
                fragment.suggestionsViewModel.suggestions.reset()
            }
        }
    }

    /**
     * These codes select the onClick branch; any value not listed here falls through to the
     * suggested-user branch.
     */
    companion object {
        const val USER = 0
        const val REPLY = 1
        const val MORE_OPTIONS = 2
        const val THANKS_TO = 3
        const val LIKES = 4
        const val LIKE = 5
    }
}
