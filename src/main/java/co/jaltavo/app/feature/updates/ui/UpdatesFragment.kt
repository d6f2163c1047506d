/*
 * Shows a tabbed pager of five feeds, two of posts and three of titles, whose items come from
 * LiveData streams on the view model; each stream hands non-empty data to one of five lazily built
 * list adapters. The same adapter instances feed the pager adapter, and all five are dropped when
 * the view is destroyed so the next view builds its own. Clicks inside the lists go to small
 * handler objects that receive this fragment and a number and call back into its navigation
 * methods. A pending flag lets the next non-empty update from any feed reset the pages' scroll
 * positions, and reselecting the main bottom-navigation item resets them as well.
 */
package co.jaltavo.app.feature.updates.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.analytics.AnalyticsTab
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEvent
import app.categories.CategoryTitle
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import app.navigation.Direction
import co.jaltavo.app.core.navigation.ToFlowNavigatable
import co.jaltavo.app.core.navigation.navigate
import co.jaltavo.app.core.ui.BaseBindingActivity
import co.jaltavo.app.core.ui.BaseFragment
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.core.ui.webview.WebViewActivity
import co.jaltavo.app.feature.updates.R
import co.jaltavo.app.feature.updates.SyncContactsNavDirections
import co.jaltavo.app.feature.updates.databinding.FragmentUpdatesBinding
import co.jaltavo.app.feature.updates.ui.adapter.FeedAdapter
import co.jaltavo.app.feature.updates.ui.adapter.UpdatesAdapter
import co.jaltavo.app.feature.updates.ui.adapter.UpdatesFeedAdapter
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.tabs.TabLayoutMediator
import observers.FeedLifecycleObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class UpdatesFragment : BaseFragment(R.layout.fragment_updates), NavigationBarView.OnItemReselectedListener {

    val binding: FragmentUpdatesBinding by viewBinding(FragmentUpdatesBinding::bind)
    /**
     * Koin builds the view model with the FEED analytics namespace as its parameter.
     */
    override val viewModel: UpdatesViewModel by viewModel { parametersOf(AnalyticsNamespace.FEED) }

    /** The view model under the name the screen's listeners and handlers read it by. */
    val updatesViewModel: UpdatesViewModel
        get() = viewModel

    /**
     * Nullable so it can be released in onDestroyView; the calls that use it go through a null
     * check and do nothing once it is cleared.
     */
    private var pagerAdapter: UpdatesAdapter? = null

    // When set, the next non-empty feed update scrolls the pager pages back to the top.
    @JvmField
    internal var scrollToTopPending = false

    /**
     * Created on first use inside onViewCreated, so viewLifecycleOwner is read only once the view
     * exists; reading it before the view exists throws IllegalStateException. Cleared in
     * onDestroyView so each view gets adapters bound to its own lifecycle.
     */
    private var followingAdapterRef: UpdatesFeedAdapter? = null
    private var communityAdapterRef: UpdatesFeedAdapter? = null
    private var newReleasesAdapterRef: FeedAdapter? = null
    private var comingSoonAdapterRef: FeedAdapter? = null
    private var theatersAdapterRef: FeedAdapter? = null
    /**
     * Each getter returns the cached adapter or builds and caches one, so repeated reads within
     * one view give the same instance.
     */
    val followingAdapter: UpdatesFeedAdapter
        get() = followingAdapterRef ?: createFollowingAdapter(AnalyticsTab.ME).also { followingAdapterRef = it }
    val communityAdapter: UpdatesFeedAdapter
        get() = communityAdapterRef ?: createFollowingAdapter(AnalyticsTab.COMMUNITY).also { communityAdapterRef = it }
    val newReleasesAdapter: FeedAdapter
        get() = newReleasesAdapterRef ?: createContentAdapter(AnalyticsTab.NEW_RELEASES).also { newReleasesAdapterRef = it }
    val comingSoonAdapter: FeedAdapter
        get() = comingSoonAdapterRef ?: createContentAdapter(AnalyticsTab.COMING_SOON).also { comingSoonAdapterRef = it }
    val theatersAdapter: FeedAdapter
        get() = theatersAdapterRef ?: createContentAdapter(AnalyticsTab.IN_THEATERS).also { theatersAdapterRef = it }

    /**
     * Held in a field, so onViewCreated registers this same instance on the fragment's lifecycle
     * rather than the view's; its callback asks the view model to refresh.
     */
    private val feedObserver = FeedLifecycleObserver { viewModel.refresh() }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(feedObserver)
        (parentFragment?.activity as? BaseBindingActivity<*>)?.bottomNavigation?.setOnItemReselectedListener(this)

        viewModel.followingItems.observe(viewLifecycleOwner) { state ->
            binding.progressBar.isGone = state.data != null
            binding.pager.isGone = state.data == null
            submitFollowingItems(followingAdapter, state.data)
        }
        viewModel.communityItems.observe(viewLifecycleOwner) { state ->
            submitFollowingItems(communityAdapter, state.data)
        }

        viewModel.hotNewReleasesItems.observe(viewLifecycleOwner) { state ->
            val items = state.data?.getOrNull(0)?.titles ?: emptyList()
            submitFeedItems(newReleasesAdapter, items)
        }
        viewModel.hotComingSoonItems.observe(viewLifecycleOwner) { state ->
            val items = state.data?.getOrNull(0)?.titles ?: emptyList()
            submitFeedItems(comingSoonAdapter, items)
        }
        viewModel.inTheatersItems.observe(viewLifecycleOwner) { state ->
            val items = state.data?.getOrNull(0)?.titles ?: emptyList()
            submitFeedItems(theatersAdapter, items)
        }

        pagerAdapter = UpdatesAdapter(
            followingAdapter = followingAdapter,
            communityAdapter = communityAdapter,
            hotNewReleasesAdapter = newReleasesAdapter,
            hotComingSoonAdapter = comingSoonAdapter,
            inTheatersAdapter = theatersAdapter,
            onEndScrollListener = UpdatesActionHandler(this, 0),
        )
        binding.pager.apply {
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
            adapter = pagerAdapter
        }
        // The mediator's attach requires the pager to have an adapter already, so this must come
        // after the apply block. Separate UpdatesRefreshListener instances serve as the tab
        // configuration strategy here and as the swipe-refresh listener below.
        TabLayoutMediator(binding.tabs, binding.pager, UpdatesRefreshListener(this)).attach()
        binding.tabs.addOnTabSelectedListener(UpdatesTabSelectedListener(this))
        binding.swipeRefreshLayout.setOnRefreshListener(UpdatesRefreshListener(this))
    }

    /**
     * Clearing the cached references before the view goes away means the next onViewCreated builds
     * new adapters bound to the new view lifecycle.
     */
    override fun onDestroyView() {
        pagerAdapter = null
        followingAdapterRef = null
        communityAdapterRef = null
        newReleasesAdapterRef = null
        comingSoonAdapterRef = null
        theatersAdapterRef = null
        super.onDestroyView()
    }

    private fun submitFollowingItems(adapter: UpdatesFeedAdapter, items: List<FeedItem>?) {
        // Null or empty lists are skipped and leave the old items in place; a pending scroll reset
        // also waits, so the first non-empty update from any of the five feeds is the one that
        // consumes it.
        if (!items.isNullOrEmpty()) {
            adapter.items = items
            if (scrollToTopPending) {
                scrollToTopPending = false
                (pagerAdapter)?.resetScrollPositions()
            }
        }
    }

    /**
     * Same rules as submitFollowingItems, for the title feeds.
     */
    private fun submitFeedItems(adapter: FeedAdapter, items: List<CategoryTitle>?) {
        if (!items.isNullOrEmpty()) {
            adapter.list = items
            if (scrollToTopPending) {
                scrollToTopPending = false
                (pagerAdapter)?.resetScrollPositions()
            }
        }
    }

    /**
     * Only the main navigation item resets the pages; other item ids are ignored.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
        when (item.itemId) {
            R.id.navigationMain -> (pagerAdapter)?.resetScrollPositions()
        }
    }

    /**
     * Reads viewLifecycleOwner, so it may only run while the view exists. Each handler class
     * paired with a given number is built in just one place in this class, though both post tabs
     * share this factory and so get handlers with equal arguments.
     */
    private fun createFollowingAdapter(tab: AnalyticsTab) = UpdatesFeedAdapter(
        lifecycleOwner = viewLifecycleOwner,
        analyticsTab = tab,
        autoPlay = viewModel.videoAutoplayEnabled,
        onTitleClicked = UpdatesNavigationHandler(this, 0),
        onMediaClicked = UpdatesButtonHandler(this, 0),
        onRatingClicked = UpdatesButtonHandler(this, 1),
        onUserClickListener = UpdatesActionHandler(this, 7),
        onReplyClickListener = UpdatesActionHandler(this, 8),
        onPostItemReactionsClickListener = UpdatesActionHandler(this, 9),
        onEmojiReactionSelectedListener = UpdatesNavigationHandler(this, 2),
        thanksToClickListener = UpdatesActionHandler(this, 10),
        onExtraClickListener = UpdatesActionHandler(this, 11),
        tagClickListener = UpdatesNavigationHandler(this, 1),
        wantToJoinDiscord = UpdatesActionHandler(this, 2),
        syncContacts = UpdatesActionHandler(this, 5),
        onUserClicked = UpdatesActionHandler(this, 6),
        followUser = UpdatesActionHandler(this, 1),
    )

    /**
     * Title feeds take fewer callbacks than post feeds, with no reply, reaction, tag or
     * extra-action listeners.
     */
    private fun createContentAdapter(tab: AnalyticsTab) = FeedAdapter(
        lifecycleOwner = viewLifecycleOwner,
        analyticsTab = tab,
        autoPlay = viewModel.videoAutoplayEnabled,
        onTitleClicked = UpdatesNavigationHandler(this, 3),
        onMediaClicked = UpdatesButtonHandler(this, 2),
        onRatingClicked = UpdatesButtonHandler(this, 3),
        wantToJoinDiscord = UpdatesActionHandler(this, 3),
        syncContacts = UpdatesActionHandler(this, 12),
        onUserClicked = UpdatesActionHandler(this, 13),
        followUser = UpdatesActionHandler(this, 4),
    )

    /**
     * Opens the invite URL from string resources in the in-app web view with no title.
     */
    internal fun openDiscordInvite() {
        startActivity(
            WebViewActivity.createIntent(
                context = requireContext(),
                title = null,
                url = getString(R.string.external__discord_url),
                analyticsScreenName = AnalyticsScreenName.DISCORD_INVITE
            )
        )
    }

    /** The contacts prompt was accepted: the contact list asks for the contacts permission. */
    fun showPermissionRequest() = openSyncContacts()

    /**
     * The event is logged before navigating; findNavController throws if this fragment is not
     * hosted in a navigation graph.
     */
    private fun openSyncContacts() {
        AnalyticsTracker.logEvent(ReportingEvent(AnalyticsNamespace.FEED, AnalyticsEvent.SYNC_CONTACTS))
        findNavController()
            .navigate(SyncContactsNavDirections.openSyncContacts())
    }

    /**
     * The context is cast to ToFlowNavigatable, so a host that is not one throws
     * ClassCastException; a null query is passed through unchanged.
     */
    internal fun openSearch(query: String?) {
        (requireContext() as ToFlowNavigatable).navigate(Direction.StringFlagDirection(query))
    }

    /**
     * The feed item is optional and defaults to null, and the last argument of the direction is
     * always null here.
     */
    internal fun navigateToTitle(
        title: Title,
        userHandle: String?,
        reaction: Reaction?,
        item: FeedItem? = null
    ) {
        (requireContext() as ToFlowNavigatable).navigate(
            Direction.ReactionDirection(title, userHandle, reaction, item, null)
        )
    }
}
