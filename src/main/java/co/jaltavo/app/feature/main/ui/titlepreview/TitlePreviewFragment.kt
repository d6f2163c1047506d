/*
 * Shows one title's preview as an Epoxy list backed by a Koin view model built from the title and
 * srcTitleId arguments. Each new uiState goes to a TitlePreviewController, while createData maps
 * each preview item type to its Epoxy model. Post-style items share toPostItem, whose listeners
 * open profiles, the comment list or the review sheet, or call the view model. Ad models hold
 * ExoPlayers collected in adPlayers and released with the view, and similar-title results go back
 * through a fragment result keyed by srcTitleId.
 */
package co.jaltavo.app.feature.main.ui.titlepreview

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.distinctUntilChanged
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.BaseBindingActivity
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.addView.AdPlayerView
import co.jaltavo.app.core.ui.content.addOnScrolledToEnd
import co.jaltavo.app.core.ui.postitem.PostItemData2
import co.jaltavo.app.core.ui.reportoreditbottomsheet.ReportOrEditBottomSheet
import co.jaltavo.app.core.ui.onClick
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.core.ui.webview.WebViewActivity
import co.jaltavo.app.feature.main.MainNavDirections
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.databinding.FragmentTitlePreviewBinding
import co.jaltavo.app.feature.main.ui.profile.ProfileFragment
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitlePreviewAdViewModel
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitlePreviewDividerViewModel
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitlePreviewSynopsisModel
import co.jaltavo.app.feature.main.ui.titlepreview.TitlePreviewItem as TitlePreviewData
import co.jaltavo.app.core.ui.content.EmptyStateModel
import co.jaltavo.app.core.ui.titlepreview.TitlePreviewCommunityComments
import co.jaltavo.app.core.ui.titlepreview.TitlePreviewCommunityCommentsModel
import callbacks.BoundAction
import co.jaltavo.app.core.ui.content.ErrorRetryViewModel
import co.jaltavo.app.core.ui.content.LoadingViewHolderModel
import co.jaltavo.app.core.ui.titles.SimilarTitleItemViewModel
import co.jaltavo.app.core.ui.titles.TitleItemViewModel
import app.postitem.PostItemViewModel
import co.jaltavo.app.feature.review.ui.review.ReviewTitleSheetParams
import com.airbnb.epoxy.EpoxyModel
import com.google.android.material.navigation.NavigationBarView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import observers.FeedLifecycleObserver
import analytics.ScreenViewObserver
import analytics.SearchScreenEvent

/**
 * Shows the preview of a single title.
 */
class TitlePreviewFragment : BaseFragment2(R.layout.fragment_title_preview, false),
    NavigationBarView.OnItemReselectedListener {

    val binding by viewBinding(FragmentTitlePreviewBinding::bind)
    /**
     * Koin's delegate resolves lazily, so the parameters lambda reads args only on first access,
     * when the fragment already has its navigation arguments.
     */
    override val viewModel: TitlePreviewViewModel by viewModel(parameters = { parametersOf(args.title, args.srcTitleId) })
    val args by navArgs<TitlePreviewFragmentArgs>()
    /**
     * Each call of this lambda reports ON_RESUME to the view model, whatever triggered it; it is
     * added to the fragment lifecycle, not the view's.
     */
    private val lifecycleObserver = FeedLifecycleObserver { viewModel.onLifecycleEvent(Lifecycle.Event.ON_RESUME) }
    /**
     * The mapper is cast to the function type of the package's TitlePreviewData, written out in
     * full because TitlePreviewData in this file is the alias for TitlePreviewItem.
     */
    @Suppress("UNCHECKED_CAST")
    val controller = TitleController(TitlePreviewController(this, 10) as (co.jaltavo.app.feature.main.ui.titlepreview.TitlePreviewData) -> List<EpoxyModel<*>>, View.OnClickListener { viewModel.retry() })
    /**
     * One instance serves both as a fragment lifecycle observer and as the observer of
     * viewModel.commentsPager.
     */
    private val analyticsObserver by lazy { SearchScreenEvent(AnalyticsNamespace.TITLE) }
    /**
     * Every player that createAdPlayer builds is kept here so that onDestroyView can release it.
     */
    val adPlayers = arrayListOf<ExoPlayer>()

    fun createViewModel(): BaseViewModel = viewModel

    override fun onDestroyView() {
        // Players are released and the list emptied before the view goes, so a recreated view
        // starts with no stale players and none is released twice.
        adPlayers.forEach { it.release() }
        adPlayers.clear()
        super.onDestroyView()
    }

    /**
     * Removes the view tagged "g" from the root layout, if there is one.
     */
    override fun onResume() {
        super.onResume()

        val view = binding.root.findViewWithTag<View>("g")
        view?.let { binding.root.removeView(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (parentFragment?.activity as? BaseBindingActivity<*>)?.bottomNavigation?.setOnItemReselectedListener(this)
        viewLifecycleOwner.lifecycle.addObserver(ScreenViewObserver(AnalyticsScreenName.TITLES, args.title.id))
        lifecycle.addObserver(lifecycleObserver)
        lifecycle.addObserver(analyticsObserver)
        viewModel.commentsPager.observe(viewLifecycleOwner, analyticsObserver)

        binding.backButton.onClick { findNavController().popBackStack() }
        binding.recyclerView.run {
            // Item animations are off, so updates apply without change animations, and reaching
            // the end of the list, as addOnScrolledToEnd detects it, requests the next page.
            itemAnimator = null
            setController(controller)
            addOnScrolledToEnd { viewModel.loadNextPage() }
        }

        // distinctUntilChanged skips a state equal to the previous one; each new state goes to a
        // fresh TitlePreviewController(this, 3), invoked as a function.
        viewModel.uiState.distinctUntilChanged().observe(viewLifecycleOwner) { TitlePreviewController(this, 3)(it) }
    }

    /**
     * listOfNotNull turns the single mapped model into a list of zero or one; FeedFooter and
     * EmptyState give an empty list, and so does an Ad whose player fails, since createAdView then
     * returns null.
     */
    private fun createData(model: TitlePreviewData): List<EpoxyModel<*>> = listOfNotNull(
        when (model) {
            is TitlePreviewData.ErrorState -> model.toTitleErrorItem()
            is TitlePreviewData.FeedHeader -> model.toDetailsHeaderItem()
            is TitlePreviewData.FeedHeaderSpacer -> model.toDetailsHeaderSpacerItem()
            is TitlePreviewData.FeedHeaderTitle -> model.toDetailsHeaderTitleItem()
            is TitlePreviewData.Ad -> model.toAdItem()
            is TitlePreviewData.SimilarTitle -> model.toSimilarTitleItem()
            is TitlePreviewData.Comment -> model.toUserItem()
            is TitlePreviewData.YourReview -> model.toYourReviewItem()
            is TitlePreviewData.Reply -> model.toReplyItem()
            is TitlePreviewData.SpoilerTitle -> model.toSpoilerItem()
            is TitlePreviewData.LatestActivity -> model.toLatestActivityItem()
            is TitlePreviewData.About -> model.toAboutTitleItem()

            is TitlePreviewData.FeedLoadingState,
            is TitlePreviewData.FooterLoadingState -> model.toLadingItem()
            is TitlePreviewData.FooterErrorState -> model.toFooterErrorItem()

            is TitlePreviewData.FeedFooter,
            is TitlePreviewData.EmptyState,
            -> null
        }
    )

    /**
     * Title and footer errors use fixed, distinct ids so both can appear at once; each retries
     * through the view model.
     */
    private fun TitlePreviewData.ErrorState.toTitleErrorItem() =
        ErrorRetryViewModel().apply { id("TitleError"); error(errorType); clickListener { viewModel.retry() } }

    private fun TitlePreviewData.FooterErrorState.toFooterErrorItem() =
        ErrorRetryViewModel().apply { id("FooterError"); error(errorType); clickListener { viewModel.retry() } }

    /**
     * The id is the item's class name, so FeedLoadingState and FooterLoadingState get different
     * ids, e.g. "FooterLoadingState".
     */
    private fun TitlePreviewData.toLadingItem() = LoadingViewHolderModel().apply { id(javaClass.simpleName) }

    /**
     * Prefixes keep models built from the same title id distinct, e.g. title id 42 gives
     * "header-42" here and "synopsis-42" for About.
     */
    private fun TitlePreviewData.FeedHeader.toDetailsHeaderItem() =
        TitleItemViewModel().apply { id("header-${this@toDetailsHeaderItem.title.id}"); title(this@toDetailsHeaderItem.title) }

    private fun TitlePreviewData.FeedHeaderSpacer.toDetailsHeaderSpacerItem() =
        TitlePreviewDividerViewModel().apply { id("divider-$titleId") }

    private fun TitlePreviewData.FeedHeaderTitle.toDetailsHeaderTitleItem() =
        EmptyStateModel().apply { id("comments-title-$titleId"); text(R.string.title_preview_comments_header) }

    private fun TitlePreviewData.Ad.toAdItem() = createAdView(adId)

    /**
     * Each tap pushes a further preview, so previews can stack; the id is "similar-" plus the
     * title id.
     */
    private fun TitlePreviewData.SimilarTitle.toSimilarTitleItem() =
        SimilarTitleItemViewModel().id("similar-${title.id}").title(title).itemClickListener {
            // The opened preview reports reactions back under this title's id (sendSimilarTitleResult).
            findNavController().navigate(MainNavDirections.openTitlePreview(title, srcTitleId = args.title.id))
        }

    private fun TitlePreviewData.About.toAboutTitleItem() = TitlePreviewSynopsisModel().apply {
        id("synopsis-${this@toAboutTitleItem.title.id}")
        title_Title = this@toAboutTitleItem.title
        extendedSynopsis_Boolean = args.extendSynopsis
        // Bit 2 marks the title as set, which addTo requires.
        assignedFlags.set(2)
    }

    /**
     * The community stats row, as TitlePreviewController builds it: side margins of the page, a tap
     * opens the community review sheet and a mention opens that profile.
     */
    private fun TitlePreviewData.LatestActivity.toLatestActivityItem() = TitlePreviewCommunityCommentsModel().apply {
        val sideMargin = resources.getDimensionPixelSize(R.dimen.page_margin)
        id("community_comments")
        stats(this@toLatestActivityItem.stats)
        margins(TitlePreviewCommunityComments.MarginParams(sideMargin, 0, sideMargin, 0))
        onTopCommentClickListener(BoundAction(this@toLatestActivityItem.stats, this@TitlePreviewFragment, args.title, 5))
        bottomClickListener(TitlePreviewController(this@TitlePreviewFragment, 2))
    }

    /**
     * Comments, your review, replies and spoiler items all render as the same post item; only
     * YourReview takes its review field instead of post.
     */
    private fun TitlePreviewData.Comment.toUserItem() = post.toPostItem()

    private fun TitlePreviewData.YourReview.toYourReviewItem() = review.toPostItem()

    private fun TitlePreviewData.Reply.toReplyItem() = post.toPostItem()

    private fun TitlePreviewData.SpoilerTitle.toSpoilerItem() = post.toPostItem()

    private fun PostItemData2.toPostItem() = PostItemViewModel().apply {
        // The listeners read itemData from the clicked model rather than from a captured value, so
        // they act on whatever data the bound model holds.
        id(feedItem.id)
        itemData(this@toPostItem)
        // A post without a user handle ignores the tap.
        userClickListener { model, _, _, _ -> model.itemData.userHandle?.let(::openProfile) }
        // A reply needs the title from the current UI state; with no state or no title the tap
        // does nothing.
        replyClickListener { model, _, _, _ ->
            viewModel.uiState.value?.title?.let { openCommentReply(model.itemData.feedItem, it) }
        }
        extraActionsClickListener { model, _, _, _ -> showReportOrEditSheet(model.itemData) }
        emojiReactionSelectedListener { reaction, feedItem -> viewModel.toggleCommentReaction(feedItem, reaction) }
        viewListener { openProfile(it) }
    }

    /**
     * Builds the ad model, or returns `null` when no player could be created.
     */
    fun createAdView(
        adId: String,
        topMargin: Int = 0,
        bottomMargin: Int = 0,
    ): TitlePreviewAdViewModel? {
        // No player means no ad model, so the ad slot is left out of the list.
        val player = createAdPlayer()
        if (player == null) {
            return null
        }

        return TitlePreviewAdViewModel()
            .id("title-ad-$adId")
            .playerFactory(player)
            .marginTop(topMargin)
            .marginBottom(bottomMargin)
    }

    /**
     * Creates an Exo Player for the given context.
     */
    fun createAdPlayer(): ExoPlayer? {
        // requireContext throws when the fragment is detached, and that case is caught too; a
        // player joins adPlayers only once it has been created.
        try {
            val exoPlayer = AdPlayerView.createPlayer(requireContext())
            adPlayers.add(exoPlayer)
            return exoPlayer
        } catch (e: Exception) {
            // Failed to create player, return `null`
            return null
        }
    }

    /**
     * Navigates up when the bottom navigation item is reselected.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
        // The listener lives on the activity's bottom navigation, so a reselection can arrive when
        // this fragment is no longer added; it is ignored then.
        if (!isAdded) return

        findNavController().popBackStack()
    }

    fun openProfile(handle: String) {
        findNavController().navigate(ProfileFragment.create(handle))
    }

    fun openCommentReply(feedItem: FeedItem, title: Title) {
        // This is null when the pager has no data, and indexOf gives -1 for an item not in the
        // list; e.g. tapping the second of three items logs index 1 and size 3.
        val currentFeedItems = viewModel.commentsPager.value.data?.map { it.feedItem }
        val analyticsEvent = ReportingEventBuilder(AnalyticsNamespace.TITLE, AnalyticsEvent.COMMENT).apply {
            setTitleCard(title, !viewModel.commentsPager.value.data.isNullOrEmpty())
            setFeedItem(feedItem, currentFeedItems?.indexOf(feedItem), currentFeedItems?.size)
        }.build()

        // The event is logged before navigating to the comments list, which gets the feed item id
        // and its user's id, or null when there is no user.
        AnalyticsTracker.logEvent(analyticsEvent)
        findNavController().navigate(MainNavDirections.openCommentsList(title, feedItem.id, feedItem.user?.id))
    }

    fun openReviewSheet(
        title: Title,
        reaction: Reaction? = null,
        feedItem: FeedItem? = null,
        isEditMode: Boolean = false,
        previewTitle: String? = null,
    ) {
        // previewTitle is passed on as the sheet's userHandle.
        findNavController().navigate(
            MainNavDirections.openReviewTitleSheet(
                ReviewTitleSheetParams(
                    title = title,
                    reaction = reaction,
                    feedItem = feedItem,
                    isEditMode = isEditMode,
                    userHandle = previewTitle,
                ),
                null,
            )
        )
    }

    fun openWebPage(url: String) {
        val context = requireContext()
        startActivity(WebViewActivity.createIntent(context, "", url, null))
    }

    fun sendSimilarTitleResult(titleId: String, reaction: Reaction?) {
        // Without a srcTitleId nothing is sent; with srcTitleId "42", the result key and the
        // bundle key are both "similarTitleActionResult-42".
        val titlesId = args.srcTitleId ?: return
        val key = "similarTitleActionResult-$titlesId"
        setFragmentResult(key, bundleOf(key to SimilarTitleAction(titleId, reaction)))
    }

    fun showReportOrEditSheet(postItem: PostItemData2) {
        // No sheet is shown once the fragment has lost its context.
        val context = context ?: return
        // Editing reopens the review sheet in edit mode with the item's own title and reaction;
        // delete and report go to the view model.
        ReportOrEditBottomSheet.show(
            type = postItem.reportOrEditBottomSheetType,
            fragmentManager = childFragmentManager,
            context = context,
            onEdit = {
                val feedItem = postItem.feedItem
                openReviewSheet(feedItem.title!!, feedItem.reaction, feedItem, isEditMode = true)
            },
            onDelete = { viewModel.deleteFeedItem(postItem.feedItem) },
            onReport = { viewModel.reportFeedItem(postItem.feedItem) },
        )
    }

    private companion object
}
