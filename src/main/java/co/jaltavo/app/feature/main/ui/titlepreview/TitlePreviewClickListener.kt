/*
 * Handles clicks on the Epoxy rows of the title preview screen, with the actionType fixed at
 * construction choosing which row kind and action one instance serves. onClick casts the model and
 * view to the types that action expects and calls a private handler. That handler reads data from
 * the model and hands the work to the fragment: opening profiles, sheets, comments, web pages,
 * navigation, a poster viewer or a scroll. Several codes share one handler, and any code not
 * listed, including a negative one, falls through to the promotion button.
 */
package co.jaltavo.app.feature.main.ui.titlepreview

import app.titlepreview.TitlePreviewAddedByModel
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.model.remoteconfig.PromotionContentId
import co.jaltavo.app.core.ui.postitem.PostItemData2
import co.jaltavo.app.core.ui.postitem.PostItemView
import co.jaltavo.app.core.ui.titlepreview.TitlePreviewAddedBy
import co.jaltavo.app.feature.main.MainNavDirections
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.ui.titlepreview.view.PromotionContentView
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitlePreviewModel
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitlePreviewPromotionBannerView
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitlePreviewPromotionBannerViewModel
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitlePreviewPromotionDisclaimerViewModel
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitlePreviewView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.IdUtils
import com.airbnb.epoxy.OnModelClickListener
import jp.wasabeef.blurry.Blurry
import app.postitem.PostItemViewModel
import app.reactions.ui.PostReactionsPageMapper
import app.reactions.ui.CountriesBottomSheetDialog
import app.util2.mapList

class TitlePreviewClickListener<T : EpoxyModel<*>, V>(val fragment: TitlePreviewFragment, val actionType: Int) :
    OnModelClickListener<T, V> {
    /**
     * Codes 0 and 7, 1 and 8, and 3 and 9 lead to the same handlers. A code paired with a model or
     * view of another type throws ClassCastException.
     */
    override fun onClick(epoxyModel: T, parentView: V, clickedView: View, clickPosition: Int) {
        when (actionType) {
            0 -> viewProfile(epoxyModel as PostItemViewModel, parentView as PostItemView)
            1 -> showReportOrEditSheet(epoxyModel as PostItemViewModel, parentView as PostItemView)
            2 -> showPostReactionsSheet(epoxyModel as PostItemViewModel, parentView as PostItemView)
            3 -> showComments(epoxyModel as PostItemViewModel, parentView as PostItemView)
            4 -> onFriendClicked(epoxyModel as TitlePreviewAddedByModel, parentView as TitlePreviewAddedBy)
            5 -> onPromotionBannerClicked(epoxyModel as TitlePreviewPromotionBannerViewModel, parentView as TitlePreviewPromotionBannerView)
            6 -> onPromotionDisclosureClicked(epoxyModel as TitlePreviewPromotionDisclaimerViewModel, parentView as PromotionContentView)
            7 -> viewProfile(epoxyModel as PostItemViewModel, parentView as PostItemView)
            8 -> showReportOrEditSheet(epoxyModel as PostItemViewModel, parentView as PostItemView)
            9 -> showComments(epoxyModel as PostItemViewModel, parentView as PostItemView)
            10 -> startImageViewer(epoxyModel as TitlePreviewModel, parentView as TitlePreviewView, clickedView)
            11 -> openDirectRecommendation(epoxyModel as TitlePreviewModel, parentView as TitlePreviewView)
            else -> onPromotionButtonClicked(epoxyModel as TitlePreviewModel, parentView as TitlePreviewView)
        }
    }

    private fun viewProfile(epoxyModel: PostItemViewModel, parentView: PostItemView) {
        // Rows whose item has no user handle do nothing.
        epoxyModel.itemData.userHandle?.let(fragment::openProfile)
    }

    private fun showReportOrEditSheet(epoxyModel: PostItemViewModel, parentView: PostItemView) {
        fragment.showReportOrEditSheet(epoxyModel.itemData)
    }

    /**
     * Only review items carry reaction details, so other post items, or a null list, show no
     * sheet. The list is mapped to pages and copied into an ArrayList for the dialog.
     */
    private fun showPostReactionsSheet(epoxyModel: PostItemViewModel, parentView: PostItemView) {
        (epoxyModel.itemData as? PostItemData2.ReviewItemData)
            ?.postReactionsDetailsList
            ?.let { reactions ->
                CountriesBottomSheetDialog.show(
                    fragment.childFragmentManager,
                    ArrayList(reactions.mapList(PostReactionsPageMapper))
                )
            }
    }

    private fun showComments(epoxyModel: PostItemViewModel, parentView: PostItemView) {
        fragment.openCommentReply(epoxyModel.itemData.feedItem, fragment.args.title)
    }

    private fun onPromotionButtonClicked(epoxyModel: TitlePreviewModel, parentView: TitlePreviewView) {
        // Takes the first promotion content whose id equals the streamer id and opens its action
        // URL. A missing promotion, content list, match or URL leaves the click without effect.
        epoxyModel.title_Title
            .promotion
            ?.contents
            ?.find { content ->
                content.id == PromotionContentId.STREAMER.id
            }
            ?.actionUrl
            ?.also(fragment::openWebPage)
    }

    private fun openDirectRecommendation(epoxyModel: TitlePreviewModel, parentView: TitlePreviewView) {
        fragment.findNavController().navigate(MainNavDirections.openDirectRecommendation(epoxyModel.title_Title))
    }

    private fun startImageViewer(epoxyModel: TitlePreviewModel, parentView: TitlePreviewView, clickedView: View) {
        // Nothing happens when the poster or its image URL is null.
        epoxyModel.title_Title.posterImage?.imageUrl?.let { imageUrl ->
            // Blurs the screen behind the poster viewer.
            val blur = Blurry.with(fragment.context)
            // The blur is computed asynchronously and animated over 330 milliseconds onto
            // blurTarget, before the viewer activity starts.
            blur.radius(25)
            blur.sampling(1)
            blur.async()
            blur.animate(330)
            blur.onto(fragment.binding.blurTarget)

            val context: Context? = fragment.context
            // Starting the viewer needs the fragment's activity and context, so it is skipped when
            // the context is null.
            if (context != null) {
                // The clicked view becomes the shared element under the transition name from
                // resources, letting the poster image activity animate from it; the URL travels in
                // the "imageUrl" extra.
                val sharedElementTransition: Bundle =
                    ActivityOptions.makeSceneTransitionAnimation(
                        fragment.requireActivity(),
                        clickedView,
                        fragment.requireContext().getString(R.string.image_share_transition_key)
                    ).toBundle()

                val intent = Intent(context, PosterImageActivity::class.java)
                intent.putExtra("imageUrl", imageUrl)

                fragment.startActivity(intent, sharedElementTransition)
            }
        }
    }

    private fun onFriendClicked(epoxyModel: TitlePreviewAddedByModel, parentView: TitlePreviewAddedBy) {
        // Scrolls smoothly to the row with the friends filter.
        val id = IdUtils.hashString64Bit("Your friends filter")
        val adapter: EpoxyControllerAdapter = fragment.binding.recyclerView.adapter as EpoxyControllerAdapter
        val model = adapter.getModelById(id) as EpoxyModel<*>
        val position = adapter.getModelPosition(model)

        // A new scroller is made for each click and aimed at the row's adapter position. If the
        // list has no layout manager, no scroll starts.
        val smoothScroller: TitlePreviewLayoutManager = TitlePreviewLayoutManager(fragment.context)
        smoothScroller.targetPosition = position
        fragment.binding.recyclerView.run {
            layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    private fun onPromotionBannerClicked(
        epoxyModel: TitlePreviewPromotionBannerViewModel,
        parentView: TitlePreviewPromotionBannerView
    ) {
        // Banner clicks need both promotion content and an action URL. Disclaimer clicks below
        // always have content but still skip a null URL.
        epoxyModel.promotionContent?.actionUrl?.also(fragment::openWebPage)
    }

    private fun onPromotionDisclosureClicked(
        epoxyModel: TitlePreviewPromotionDisclaimerViewModel,
        parentView: PromotionContentView
    ) {
        epoxyModel.promotionContent.actionUrl?.also(fragment::openWebPage)
    }
}
