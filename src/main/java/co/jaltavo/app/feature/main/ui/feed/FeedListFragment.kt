/*
 * Shows one feed list, chosen by the FeedListParams passed in the "params" argument. The params go
 * to the Koin-built view model, and its feedItems LiveData gives the base content fragment its
 * data. mapItems turns those items into title-card Epoxy models, and createEpoxyBuilder supplies
 * the empty state. Three analytics observers are wired up too: a screen-view observer, a tracking
 * observer and a SearchScreenEvent that watches both the lifecycle and the content.
 */
package co.jaltavo.app.feature.main.ui.feed

import android.os.Bundle
import android.view.View
import co.jaltavo.app.core.analytics.AnalyticsPage
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.model.comments.FeedFilter
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.comments.TitleAction
import co.jaltavo.app.core.ui.BaseEpoxyController
import co.jaltavo.app.core.ui.content.BaseContentFragment
import co.jaltavo.app.core.ui.content.ContentLiveData
import co.jaltavo.app.core.ui.view.EmptyFeedViewModel
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.feature.main.R
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.recycler.SpacingDecoration
import observers.FeedLifecycleObserver
import analytics.ScreenViewObserver
import analytics.SearchScreenEvent

class FeedListFragment : BaseContentFragment<FeedItem>() {

  companion object {}

  /**
   * Lazy, so arguments are read on first use, after they are attached; a missing "params" entry
   * throws.
   */
  private val params: FeedListParams by lazy {
    requireNotNull(requireArguments().getParcelable<FeedListParams>("params"))
  }

  private val trackingObserver = FeedLifecycleObserver { this }

  /**
   * Watched/queued lists log under the PROFILE namespace and every other list under FEED; the tab
   * comes from the params.
   */
  private val refreshObserver: SearchScreenEvent by lazy { SearchScreenEvent(
    if (params is FeedListParams.WatchedOrQueued) AnalyticsNamespace.PROFILE else AnalyticsNamespace.FEED,
    params.analyticsTab,
  ) }

  /**
   * parametersOf hands the params to the view model's definition, so creating the view model also
   * resolves params.
   */
  private val viewModel: FeedListViewModel by viewModel { parametersOf(params) }

  /**
   * Only FollowingOrDiscovered with FOLLOWING gets the custom empty view with an explore button.
   * WatchedOrQueued and FollowingOrDiscovered(OTHERS) both get the generic empty state.
   */
  override fun createEpoxyBuilder(): EpoxyModel<*> =
    when {
      params !is FeedListParams.FollowingOrDiscovered ->
        BaseEpoxyController.emptyStateModel()
      (params as FeedListParams.FollowingOrDiscovered).feedFilter != FeedFilter.FOLLOWING ->
        BaseEpoxyController.emptyStateModel()
      else ->
        EmptyFeedViewModel().apply {
          id("EmptyFeedView")
          setTitleRes(R.string.empty_feed_data_title)
          setDescriptionRes(R.string.empty_feed_data_subtitle)
          setButtonTextRes(R.string.explore)
          // The button click goes to FeedTabCallbacks, the same class the tab mediator uses.
          setOnBtnClickListener(FeedTabCallbacks(this@FeedListFragment))
        }
    }

  /**
   * Items with a null title are dropped first, so the !! below cannot throw; each kept item's id
   * becomes its Epoxy model id.
   */
  override fun mapItems(items: List<FeedItem>): List<EpoxyModel<*>> {
    return items
      .filter { it.title != null }
      .map { item ->
        FeedTitleCardViewModel().apply {
          id(item.id)
          setTitle(item.title!!)
          // The page matches the namespace choice in refreshObserver: PROFILE for watched/queued,
          // FEED for followed/discovered.
          setAnalyticsPage(
            when (params) {
              is FeedListParams.WatchedOrQueued -> AnalyticsPage.PROFILE
              is FeedListParams.FollowingOrDiscovered -> AnalyticsPage.FEED
            }
          )
          setAnalyticsTab(params.analyticsTab)
          setFeedItem(item)
        }
      }
  }

  /**
   * Each read delegates to the view model, so the first access creates it.
   */
  override val contentLiveData: ContentLiveData<FeedItem> get() = viewModel.feedItems

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Bound to the view lifecycle, so it goes away with the view. For example,
    // WatchedOrQueued(handle, QUEUED) gives PROFILE_QUEUED with that handle as contentId, while
    // feed lists pass a null contentId.
    viewLifecycleOwner.lifecycle.addObserver(
      ScreenViewObserver(
        when (params) {
          is FeedListParams.WatchedOrQueued ->
            when ((params as FeedListParams.WatchedOrQueued).titleAction) {
              TitleAction.WATCHED -> AnalyticsScreenName.PROFILE_WATCHED
              TitleAction.QUEUED -> AnalyticsScreenName.PROFILE_QUEUED
              else -> throw NoWhenBranchMatchedException()
            }
          is FeedListParams.FollowingOrDiscovered -> when ((params as FeedListParams.FollowingOrDiscovered).feedFilter) {
            FeedFilter.FOLLOWING -> AnalyticsScreenName.FEED_FOLLOWING
            FeedFilter.OTHERS -> AnalyticsScreenName.FEED_DISCOVER
            else -> throw IllegalArgumentException("Unsupported type. Add handling.")
          }
        },
        contentId = (params as? FeedListParams.WatchedOrQueued)?.userHandle
      )
    )
    // These attach to the fragment lifecycle. When the view is rebuilt they are added again, which
    // the lifecycle registry ignores for an observer it already holds.
    lifecycle.addObserver(trackingObserver)
    lifecycle.addObserver(refreshObserver)

    // refreshObserver also gets each content update, but only while the view is alive.
    contentLiveData.observe(viewLifecycleOwner, refreshObserver)

    recyclerView?.addItemDecoration(SpacingDecoration(requireContext()))
    // The tracker gives the Epoxy models visibility callbacks as they scroll in and out.
    recyclerView?.let { EpoxyVisibilityTracker().attach(it) }
  }
}
