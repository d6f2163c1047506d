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
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.analytics.analyticsEvent
import co.jaltavo.app.core.model.userprofile.UserReportReason
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.BaseBindingActivity
import co.jaltavo.app.core.ui.BaseFragment
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.ViewBindingProperty
import co.jaltavo.app.core.ui.postitem.PostItemData
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.databinding.FragmentProfileBinding
import co.jaltavo.app.feature.main.ui.users.ReportUserViewModel
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.tabs.TabLayout
import com.permissionx.guolindev.PermissionX
import lifecycle.FeedLifecycleObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfileFragment : BaseFragment(
    layoutId = R.layout.fragment_profile,
), NavigationBarView.OnItemReselectedListener {
    // Assigning through this delegate drops the binding it caches
    private var binding: FragmentProfileBinding by ViewBindingProperty(this, FragmentProfileBinding::bind, true)

    /**
     * This is read once on first use, so later config changes are not seen.
     */
    private val isFeatureEnabled by lazy {
        queueApp.appConfig.isFeatureEnabled(AppFeature.Settings)
    }
    /**
     * The view model is built from the fragment's arguments.
     */
    private val profileViewModel: ProfileViewModel by viewModel { parametersOf(arguments) }
    private val reportUserViewModel: ReportUserViewModel by viewModel()
    private val localeManager by lazy { queueApp.localeManager }
    var user: User? = null
    var dialog: androidx.appcompat.app.c? = null
    var pagerAdapter: ProfileFeedAdapter? = null
    private val lifecycleObserver = FeedLifecycleObserver { profileViewModel.refreshFeeds() }

    /**
     * The result is ignored.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // This runs whenever the settings screen returns, whatever its result code.
        localeManager.userDidSettingsRefresh()
    }

    private val lazyObserver = lazy {
        ActionLoadingLifecycleObserver(
            activityResultRegistry = requireActivity().activityResultRegistry,
            callback = { }
        )
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            when (tab.position) {
                0 -> selectFeedType(ProfileFeedVerticalType.QUEUED_ALL)
                1 -> selectFeedType(ProfileFeedVerticalType.WATCHED_ALL)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab) = Unit
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    }

    private val scrollListener = SnapPositionScrollListener(
        object : ProfileIndexCallback {
            override fun onPageSelected(position: Int) {
                // Entries are matched to pages by their order, and a position with no entry is
                // ignored.
                val type = pagerAdapter?.feedsByType?.entries?.elementAtOrNull(position)?.key ?: return
                selectFeedType(type)
            }
        }
    )

    private val feedFilterChangeListener: (ProfileFeedVerticalType) -> Unit = { type ->
        selectFeedType(type)
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        // && binds tighter than ||, so the last clause reads (isVisible && isFeatureEnabled).
        if ((item.itemId == R.id.profile && !isVisible) ||
            item.itemId == R.id.feed || item.itemId == R.id.explore || isVisible &&
            isFeatureEnabled
        ) {
            lifecycleScope.e {
                // The block may run after the fragment has been detached, and findNavController
                // needs an attached fragment.
                if (isAdded) {
                    findNavController().s()
                }
            }
        }
    }

    override fun createViewModel(): BaseViewModel = reportUserViewModel

    fun updateQueuedCount(count: Int) {
        val binding = binding
        if (isAdded) {
            // While a bump is showing, the whole update is skipped, including the count text.
            if (binding.bumpIqueue.visibility == View.VISIBLE) {
                return
            }
            val shownCount = binding.queuedCountText.text.toString()
            val userCount = profileViewModel.profileState.value?.user?.queuedCount
            // Difference between the user's count and the one on screen
            val bumpCount = if (userCount != null && !shownCount.isBlank() && shownCount.toInt() < userCount) {
                userCount - shownCount.toInt()
            } else {
                0
            }
            if (bumpCount != 0) {
                binding.bumpIqueue.setBumpCount(bumpCount)
            }
            binding.queuedCountText.text = count.toString()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pagerAdapter = null
        binding.recyclerView.adapter = null
        // The delegate drops its cached binding on assignment, so this rebinds from the view that
        // still exists here, after the adapter has been detached.
        binding = FragmentProfileBinding.bind(requireView())
    }

    override fun onResume() {
        super.onResume()
        with(profileViewModel) {
            if (isCurrentUser) {
                // Only the current user's profile is reloaded from the repository.
                repository.getCurrentUser()?.let { profileState.l(ProfileState(it)) }
            }
        }
        // The game is cleared with its filter on every resume.
        profileViewModel.clearGame(clearFilter = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bottomNavigation =
            (parentFragment?.activity as? BaseBindingActivity)?.bottomNavigation
        bottomNavigation?.setOnItemReselectedListener(this)

        requestNotificationPermission(false)

        profileViewModel.updateFeedStats()

        lifecycle.a(profileViewModel)
        lifecycle.a(lifecycleObserver)
        // The observer is created on first access here rather than at construction, because it
        // needs requireActivity().
        lifecycle.a(lazyObserver.value)
        profileViewModel
            .profileState
            .distinctUntilChanged()
            .observe(viewLifecycleOwner, lazyObserver.value)

        observe(profileViewModel.profileState.distinctUntilChanged()) { state ->
            user = state.user
        }

        observe(profileViewModel.gameState.distinctUntilChanged()) { stats ->
            updateQueuedCount(stats.queued)
        }

        observe(profileViewModel.feedState) { state ->
            pagerAdapter?.submit(state)
        }

        observe(profileViewModel.postReactions) { reactions ->
            pagerAdapter?.updateReactions(reactions)
        }

        observe(profileViewModel.pushCount) { count ->
            binding.bumpIqueue.setBumpCount(count)
        }

        lifecycleScope.e {
            profileViewModel
                .countUpdates
                .collect(ProfileCountCollector(this@ProfileFragment))
        }

        with(binding) {
            blurView.b(binding.refreshLayout)
            blurView2.b(binding.refreshLayout)
        }

        observe(profileViewModel.feedActions) { action ->
            pagerAdapter?.handleAction(action)
        }

        binding.filterButton.setOnClickListener { profileViewModel.showFilters() }

        observe(profileViewModel.shareActions) { intent ->
            startActivity(intent)
        }

        binding.profileToolbar.setBackClickListener { findNavController().s() }

        binding.buttonGroup.settingsClickListener { profileViewModel.openSettings() }

        binding.buttonGroup.binding.shareButton.setOnClickListener { profileViewModel.shareProfile() }

        binding.errorView.setRetryClickListener { profileViewModel.checkProfileUpdate() }

        // Picks up a filter stored under "filterState" and ignores null values.
        findNavController()
            .g()
            ?.savedStateHandle
            ?.getLiveData<FeedFilterState?>("filterState")
            ?.observe(viewLifecycleOwner) { state ->
                state?.let(profileViewModel::updateReviewedStatus)
            }

        binding.swipeRefresh.setOnRefreshListener {
            // Refreshing does nothing until a user has been loaded.
            profileViewModel.profileState.value?.user?.let {
                // A pull-to-refresh asks explicitly, while view creation asks with explicit =
                // false.
                requestNotificationPermission(true)
                profileViewModel.fetchProfileDetails(changeFilter = false)
            }
        }

        binding.appBar.a(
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
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU); on older
        // versions nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val request = PermissionX.init(this)
                .permissions(Manifest.permission.POST_NOTIFICATIONS)
            request.m = ProfilePermissionCallback(explicit, this)
            request.request(ProfilePermissionCallback(explicit, this))
        }
    }

    fun trackEvent(event: AnalyticsEvent, block: (ReportingEventBuilder) -> Unit) {
        with(AnalyticsTracker) {
            track(
                analyticsEvent(AnalyticsNamespace.PROFILE, event) {
                    block(this)
                }
            )
        }
    }

    private fun selectFeedType(type: ProfileFeedVerticalType) {
        // Listeners are removed first so the tab and scroll changes below do not call back into
        // this method; they are added back at the end.
        val binding = binding
        binding.filterGroup.onFilterChangeListener = null
        binding.recyclerView.removeOnScrollListener(scrollListener)
        binding.profileTabs.removeOnTabSelectedListener(tabSelectedListener)
        // Every queued variant maps to tab 0 and every watched variant to tab 1, matching the
        // positions in tabSelectedListener.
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
        // With no adapter the list goes to the first position.
        binding.recyclerView.g0(index ?: 0)
        binding.filterGroup.apply {
            val filter = getBy(type)
            setTabType(type)
            select(filter)
            onFilterChangeListener = PostFilterChangeListener(feedFilterChangeListener)
        }
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.profileTabs.addOnTabSelectedListener(tabSelectedListener)
    }

    companion object {
        fun trackCommentEvent(postItem: PostItemData, event: AnalyticsEvent) {
            val builder = ReportingEventBuilder(AnalyticsNamespace.COMMENTS, event)
            // The comment event carries only the feed item, with both extra fields null.
            builder.setFeedItem(postItem.feedItem, null, null)
            with(AnalyticsTracker) { track(builder.build()) }
        }

        fun create(id: String): OpenProfileDirections {
            return OpenProfileDirections(
                id = id,
                showUnderlay = true,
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
