/*
 * Shows a user's profile screen and keeps its tab row, filter chips and horizontally snapped feed
 * list on the same feed type. Profile state, feed stats, games, reactions, share links and counts
 * come from ProfileViewModel and ProfileFeedViewModel through observers registered in
 * onViewCreated. Taps and refreshes call back into the view model or navigate. The tab listener,
 * the snap-scroll callback and the chip listener all go through selectFeedType, which detaches
 * them, moves each widget to the chosen type, and then reattaches them. Analytics events are built
 * under the profile or comments namespace and sent through AnalyticsTracker.
 */
package co.jaltavo.app.feature.main.ui.profile

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEvent
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.userprofile.UserReportReason
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.BaseBindingActivity
import co.jaltavo.app.core.ui.BaseFragment
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.ViewBindingProperty
import co.jaltavo.app.core.ui.postitem.PostItemData2 as PostItemData
import co.jaltavo.app.feature.main.OpenSwipeWithFriendsDirections
import co.jaltavo.app.feature.main.MainNavDirections
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.core.model.swipewithfriends.GameType
import app.ui.binding.ProfileBinding as FragmentProfileBinding
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.ui.extensions.shareText
import co.jaltavo.app.feature.main.ui.users.ReportUserViewModel
import co.jaltavo.app.feature.main.ui.profile.profilefeed.ProfileFeedViewModel
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.tabs.TabLayout
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.launch
import observers.FeedLifecycleObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements the bottom navigation's reselect callback so that reselecting an item can pop this
 * screen off the back stack.
 */
class ProfileFragment : BaseFragment(
    layoutId = R.layout.fragment_profile,
), NavigationBarView.OnItemReselectedListener {
    // Assigning through this delegate drops the binding it caches
    var binding: FragmentProfileBinding by ViewBindingProperty(this, FragmentProfileBinding::bind, true)

    /**
     * This is read once on first use, so later changes to the arguments are not seen.
     */
    val isFeatureEnabled by lazy {
        // With no arguments the whole expression is null, so the value is a nullable Boolean and
        // callers compare it with == true.
        arguments?.getBoolean("visitingProfile", false)
    }
    /**
     * Null when there are no arguments or the key is absent, and the view model then receives null
     * as its parameter.
     */
    private val userHandle by lazy { arguments?.getString("userHandle", null) }
    /**
     * The view model is built from the profile's handle in the fragment's arguments.
     */
    val profileViewModel: ProfileViewModel by viewModel { parametersOf(userHandle) }
    /**
     * This is also exposed to BaseFragment as its viewModel, through the override further down.
     */
    internal val reportUserViewModel: ReportUserViewModel by viewModel()
    private val profileFeedViewModel: ProfileFeedViewModel by viewModel()
    var user: User? = null
    var dialog: androidx.appcompat.app.AlertDialog? = null
    var pagerAdapter: ProfileFeedAdapter? = null
    /**
     * Its callback asks the view model to reload its cached profile. It is added to the fragment's
     * own lifecycle, not the view's, and LifecycleRegistry ignores a second add of the same
     * observer when the view is recreated.
     */
    private val lifecycleObserver = FeedLifecycleObserver { profileViewModel.reloadCachedProfile() }

    /**
     * Launchers are field initializers because the Activity Result API needs registration before
     * the fragment is created. This launcher ignores the result it gets back.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The profile reloads whenever settings returns, whatever the result code.
        profileViewModel.loadProfile()
    }

    private val lazyObserver = lazy {
        // Being lazy, the tracker is built on first access in onViewCreated, once arguments can be
        // read. The same instance then serves as both a lifecycle observer and a profileState
        // observer across view recreations.
        PageLoadTracker(userHandle)
    }

    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Each tab maps to the "all" type of its section, and any other position is ignored.
            when (tab.position) {
                0 -> selectFeedType(ProfileFeedVerticalType.QUEUED_ALL)
                1 -> selectFeedType(ProfileFeedVerticalType.WATCHED_ALL)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab) = Unit
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    }

    val scrollListener = SnapPositionScrollListener(
        object : ProfileIndexCallback {
            override fun onPageSelected(position: Int) {
                // The snapped page position is matched against the entry order of feedsByType, so
                // position 2 selects the third entry's key. Nothing happens when there is no
                // adapter or the position is out of range.
                val type = pagerAdapter?.feedsByType?.entries?.elementAtOrNull(position)?.key ?: return
                selectFeedType(type)
            }
        }
    )

    private val feedFilterChangeListener: (ProfileFeedVerticalType) -> Unit = { type ->
        selectFeedType(type)
    }

    // Reapplies the feed type of the checked chip, whatever the chip group passes.
    val filterChangeListener = ProfileItemHandler(this, 3)

    override fun onNavigationItemReselected(item: MenuItem) {
        // Because && binds tighter than ||, the screen pops on any of these: profile reselected
        // while this fragment is hidden, main or discover reselected, or a visible fragment that
        // is visiting another profile. The pop runs only while the fragment is still added.
        if ((item.itemId == R.id.profile && !isVisible) ||
            item.itemId == R.id.navigationMain || item.itemId == R.id.navigation_discover || isVisible &&
            isFeatureEnabled == true
        ) {
            lifecycleScope.launch {
                if (isAdded) {
                    findNavController().popBackStack()
                }
            }
        }
    }

    override val viewModel: BaseViewModel get() = reportUserViewModel

    /**
     * Does nothing while labelText is visible. Otherwise, when the shown count is below the user's
     * queueQuotient, the gap goes to labelText.bumpCount before the new count is written. Example:
     * shown "3", queueQuotient 5, count 6 gives bumpCount 2 and text "6". Non-blank shown text
     * must parse as an Int.
     */
    fun updateQueuedCount(count: Int) {
        val binding = binding
        if (isAdded) {
            if (binding.labelText.visibility == View.VISIBLE) {
                return
            }
            val shownCount = binding.quaternaryText.text.toString()
            val userCount = profileViewModel.profileState.value?.user?.queueQuotient
            // Difference between the user's count and the one on screen
            val bumpCount = if (userCount != null && !shownCount.isBlank() && shownCount.toInt() < userCount) {
                userCount - shownCount.toInt()
            } else {
                0
            }
            if (bumpCount != 0) {
                binding.labelText.bumpCount = bumpCount
            }
            binding.quaternaryText.text = count.toString()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pagerAdapter = null
        // Detaching the adapter keeps the RecyclerView from holding on to the adapter after the
        // view goes away.
        binding.recyclerView.adapter = null
        binding = FragmentProfileBinding.bind(requireView())
    }

    override fun onResume() {
        super.onResume()
        with(profileViewModel) {
            // On the user's own profile, each resume replaces the state with the repository's
            // current user, so local edits show without a reload.
            if (isCurrentUser()) {
                repository.getCurrentUser()?.let { profileState.value = ProfileState(it) }
            }
        }
        profileViewModel.clearGame(force = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bottomNavigation =
            (parentFragment?.activity as? BaseBindingActivity<*>)?.bottomNavigation
        bottomNavigation?.setOnItemReselectedListener(this)

        // False marks this request as not started by the user, while pull-to-refresh passes true.
        requestNotificationPermission(false)

        // Filters start out empty, and the filters returned through saved state further down
        // replace them when present.
        profileViewModel.updateFeedStats(emptyList())

        // These observers follow the fragment lifecycle, while the LiveData observers below are
        // bound to viewLifecycleOwner and detach with each view.
        lifecycle.addObserver(profileViewModel)
        lifecycle.addObserver(lifecycleObserver)
        lifecycle.addObserver(lazyObserver.value)
        profileViewModel
            .profileState
            .distinctUntilChanged()
            .observe(viewLifecycleOwner, lazyObserver.value)

        observe(profileViewModel.profileState.distinctUntilChanged(), ProfileFragmentCallback(this, 20) as (ProfileState) -> Unit)

        // The shown profile's feed stats fill the filter chips and the tab counts.
        observe(profileFeedViewModel.feedItemsLiveData, ProfileFragmentCallback(this, 2) as (Any) -> Unit)

        // Any distinct non-null game opens swipe-with-friends as host, and a null game is ignored.
        observe(profileViewModel.gameState.distinctUntilChanged()) { game ->
            game?.let { findNavController().navigate(OpenSwipeWithFriendsDirections.newAction(GameType.Host, it)) }
        }

        // The badge counts the entries in feedState.
        observe(profileViewModel.feedState) { state ->
            binding.filterButton.numberOfFilters = state.size
        }

        // Any reaction redraws the whole pager, and the payload itself is not used.
        observe(profileViewModel.postReactions) { reactions ->
            pagerAdapter?.notifyDataSetChanged()
        }

        observe(profileViewModel.pushCount) { hasNotifications ->
            binding.buttonGroup.hasNotifications = hasNotifications
        }

        // Collection is tied to the view's scope and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            profileViewModel
                .statsEventsReadOnly
                .collect(ProfileCountCollector(this@ProfileFragment))
        }

        with(binding) {
            blurView.setupWith(binding.refreshLayout)
            blurView2.setupWith(binding.refreshLayout)
        }

        observe(profileViewModel.feedActions) { action ->
            pagerAdapter?.notifyDataSetChanged()
        }

        binding.filterButton.setOnClickListener { findNavController().navigate(MainNavDirections.openFilter()) }

        observe(profileViewModel.shareActions) { link ->
            requireContext().shareText(link)
        }

        binding.profileToolbar.backClickListener = { findNavController().popBackStack() }

        binding.buttonGroup.settingsClickListener {
            trackEvent(AnalyticsEvent.SETTINGS, null)
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_profileFragment_to_settingsFragment))
        }

        binding.buttonGroup.binding.fourthButton.setOnClickListener { profileViewModel.onShareTapped(user!!.handle) }

        // The profile's premium entry.
        binding.bumpText.setOnClickListener(ProfileClickListener2(this, 7))

        binding.errorView.setRetryClickListener { profileViewModel.loadProfile() }

        // Filters picked on the filter screen come back under "filterState" on this entry's
        // savedStateHandle. A null list is ignored.
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<List<Filter>?>("filterState")
            ?.observe(viewLifecycleOwner) { state ->
                state?.let(profileViewModel::updateFeedStats)
            }

        binding.refreshLayout.setOnRefreshListener {
            // A refresh does nothing until a user has loaded. Otherwise it asks again for
            // notification permission as an explicit request and reloads the profile.
            profileViewModel.profileState.value?.user?.let {
                requestNotificationPermission(true)
                profileViewModel.loadProfile()
            }
        }

        binding.appBar.addOnOffsetChangedListener(
            AppBarOffsetListener(binding)
        )

        binding.primaryButton.setOnClickListener {
            queueApp.onBoardingFlow.addBot(findNavController())
        }

        binding.secondaryButton.setOnClickListener {
            queueApp.onBoardingFlow.addFriendsFromAuth(findNavController())
        }
    }

    fun requestNotificationPermission(explicit: Boolean) {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so earlier versions
        // skip this. Separate callback instances, both carrying the explicit flag, handle the
        // forward-to-settings step and the final result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val request = PermissionX.init(this)
                .permissions(Manifest.permission.POST_NOTIFICATIONS)
            request.onForwardToSettings(ProfilePermissionCallback(explicit, this))
            request.request(ProfilePermissionCallback(explicit, this))
        }
    }

    // Like trackEvent, with the event's parameters written into a Bundle.
    fun trackEventWithCallback(event: AnalyticsEvent, block: (Bundle.() -> Unit)?) {
        // Only String values survive the mapping below. A key that holds another type, such as an
        // Int set with putInt, is sent with an empty value.
        val params = Bundle().apply { block?.invoke(this) }
        AnalyticsTracker.logEvent(
            ReportingEvent(AnalyticsNamespace.PROFILE, event, params.keySet().associateWith { params.getString(it).orEmpty() })
        )
    }

    /**
     * Callers may pass null for a bare event, or a block that adds fields to the builder before it
     * is built.
     */
    fun trackEvent(event: AnalyticsEvent, block: ((ReportingEventBuilder) -> Unit)?) {
        AnalyticsTracker.logEvent(
            ReportingEventBuilder(AnalyticsNamespace.PROFILE, event).apply {
                block?.invoke(this)
            }.build()
        )
    }

    fun selectFeedType(type: ProfileFeedVerticalType) {
        val binding = binding
        // The three listeners are detached first so that selecting the tab, scrolling and checking
        // a chip do not call back into this method and repeat the selection.
        binding.filterGroup.onCheckedChangeListener = null
        binding.recyclerView.removeOnScrollListener(scrollListener)
        binding.profileTabs.removeOnTabSelectedListener(tabSelectedListener)
        // Queued types map to tab 0 and watched types to tab 1; for example, QUEUED_PAID gives 0
        // and WATCHED_MEH gives 1. The when is exhaustive, so a new enum constant must be added
        // here.
        val tabIndex = when (type) {
            ProfileFeedVerticalType.QUEUED_ALL,
            ProfileFeedVerticalType.QUEUED_SHARED,
            ProfileFeedVerticalType.QUEUED_FREE_FOR_ME,
            ProfileFeedVerticalType.QUEUED_PAID,
            ProfileFeedVerticalType.QUEUED_THEATERS,
            ProfileFeedVerticalType.QUEUED_SOON -> 0

            ProfileFeedVerticalType.WATCHED_ALL,
            ProfileFeedVerticalType.WATCHED_LOVE,
            ProfileFeedVerticalType.WATCHED_LIKE,
            ProfileFeedVerticalType.WATCHED_MEH,
            ProfileFeedVerticalType.WATCHED_DISLIKE,
            ProfileFeedVerticalType.WATCHED_WITH_REVIEW -> 1
        }
        binding.profileTabs.selectTab(binding.profileTabs.getTabAt(tabIndex), true)
        val index = pagerAdapter?.feedsByType?.entries?.indexOfFirst { it.key == type }
        // Without an adapter the list scrolls to position 0.
        binding.recyclerView.scrollToPosition(index ?: 0)
        binding.filterGroup.apply {
            val filter = indexOfTabType(type)
            tabType = type
            checkChipAt(filter)
            // The chip listener is installed only after the chip has been checked, so that
            // programmatic check does not reach feedFilterChangeListener.
            onCheckedChangeListener = PostFilterChangeListener(this, feedFilterChangeListener)
        }
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.profileTabs.addOnTabSelectedListener(tabSelectedListener)
    }

    companion object {
        fun trackCommentEvent(postItem: PostItemData, event: AnalyticsEvent) {
            val builder = ReportingEventBuilder(AnalyticsNamespace.COMMENTS, event)
            // Only the feed item is attached, and the other two arguments are left null.
            builder.setFeedItem(postItem.feedItem, null, null)
            AnalyticsTracker.logEvent(builder.build())
        }

        fun create(id: String?): OpenProfileDirections {
            return OpenProfileDirections(
                id,
                true,
            )
        }

        @StringRes
        fun UserReportReason.reportReasonTitle(): Int = when (this) {
            UserReportReason.PROFILE_PICTURE -> R.string.profile_picture
            UserReportReason.DISPLAY_NAME -> R.string.display_name
            UserReportReason.HANDLE -> R.string.user_handle
            UserReportReason.BIO -> R.string.user_bio
        }
    }

}
