/*
 * Hosts the main screen: it binds the bottom navigation to a nested nav host, turns EventSink
 * Direction and FlowAction events into NavController calls, and sends a launch deeplink to
 * MainViewModel requests or a pending navigation. onCreate sets navigator.navController and the
 * main graph before the LiveData observers become active at start, because pendingEvent, the
 * deeplink handlers and send all navigate through those hosts. It also logs a login event when no
 * user is cached and gathers ad consent. MobileAds is initialized at most once through the shared
 * adsInitialized flag, and remote config is fetched again on each resume.
 */
package co.jaltavo.app.feature.main.ui.main

import android.app.ComponentCaller
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavHost
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import androidx.navigation.ui.NavigationUI
import co.jaltavo.app.core.analytics.Event
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.common.deeplink.DeeplinkAction
import co.jaltavo.app.core.data.remoteconfig.RemoteConfigManager
import co.jaltavo.app.core.ui.BaseBindingActivity
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import co.jaltavo.app.core.ui.loader.ProgressVisibilityObserver
import co.jaltavo.app.core.ui.share.ShareParams
import co.jaltavo.app.feature.badge.ui.unlock.BadgeUnlockedViewModel
import co.jaltavo.app.feature.main.MainNavDirections
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.ui.profile.OpenProfileDirections
import co.jaltavo.app.feature.main.ui.profile.ProfileCallbacks
import co.jaltavo.app.feature.main.ui.profile.ProfileFragment
import co.jaltavo.app.feature.review.ui.review.ReviewTitleSheetParams
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import app.ui.binding.MainNavigationBinding
import kotlinx.coroutines.launch
import logging.AppLogger
import app.navigation.Direction
import app.navigation.DirectionNavigator
import app.navigation.EventSink
import app.navigation.FlowAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.repository.usecase.SyncState
import java.util.concurrent.atomic.AtomicBoolean
import result.Result2

/**
 * Acts as the EventSink for flows, so screens ask this activity to navigate instead of holding a
 * NavController themselves.
 */
class MainActivity : BaseBindingActivity<MainNavigationBinding>(), EventSink {

    /**
     * Turns each Direction into one navigation step. Friends and Id change the selected tab
     * instead of navigating, and OnBoardingDone and StreamingProviders do nothing.
     */
    override fun send(flow: Direction) {
        when (flow) {
            is Direction.BlockedUsersDirection -> {
                navigator.navController.navigate(ActionOnlyNavDirections(R.id.to_blockedUsersFragment))
            }

            is Direction.CopyPasteFinishDirection -> {
                // Pops whatever is on top of the main controller, so it leaves the copy-paste
                // screen only if that screen is the current destination.
                navigator.navController.popBackStack()
            }

            is Direction.FeedItemDirection -> {
                // Feed items and title details both open the share screen, and only the
                // ShareParams variant differs.
                navigator.navController.navigate(
                    MainNavDirections.openShare(ShareParams.Comment(flow.feedItem))
                )
            }

            is Direction.FriendsDirection -> {
                binding.navigation.selectedItemId = R.id.setting_friends
            }

            is Direction.IdDirection -> {
                binding.navigation.selectedItemId = R.id.navigationMain
            }

            is Direction.OnBoardingDoneDirection -> {}
            is Direction.StreamingProvidersDirection -> {}
            is Direction.ReactionDirection -> {
                navigator.navController.navigate(
                    MainNavDirections.openReviewTitleSheet(
                        params = ReviewTitleSheetParams(
                            title = flow.title,
                            reaction = flow.reaction,
                            feedItem = flow.feedItem,
                            userHandle = flow.caption,
                        ),
                        reactionEventBuilder = flow.eventBuilder,
                    )
                )
            }

            is Direction.SearchDirection -> {
                navigator.navController.navigate(MainNavDirections.openInviteFriends(flow.query))
            }

            is Direction.StringFlagDirection -> {
                navigator.navController.navigate(
                    OpenProfileDirections(
                        /* userHandle = */ flow.label,
                        /* visitingProfile = */ flow.enabled,
                    )
                )
            }

            is Direction.TitleDetailDirection -> {
                navigator.navController.navigate(MainNavDirections.openShare(ShareParams.Title(flow.title)))
            }

            is Direction.TitleDirection -> {
                // The flow's timestamp is passed as feedId and its note as the user handle.
                navigator.navController.navigate(
                    MainNavDirections.openCommentsList(
                        title = flow.title,
                        feedId = flow.timestamp,
                        userHandle = flow.note,
                    )
                )
            }

            is Direction.TitleReviewDirection -> {
                navigator.navController.navigate(
                    MainNavDirections.openTitlePreview(flow.title, relatedUserHandle = flow.note, extendSynopsis = flow.pinned)
                )
            }

        }
    }

    /**
     * Hands generic actions to DirectionNavigator unchanged; unlike send(Direction), this activity
     * does not interpret them.
     */
    override fun send(action: FlowAction) {
        navigator.navigate(action)
    }

    override fun createBinding() = MainNavigationBinding.inflate(layoutInflater)

    /**
     * Each view model is created lazily and kept in this activity's ViewModelStore, so it survives
     * configuration changes.
     */
    private val viewModel: MainViewModel by viewModel()
    private val refreshUserViewModel: RefreshUserViewModel by viewModel()
    private val badgeViewModel: BadgeUnlockedViewModel by viewModel()
    /**
     * Resolved lazily from Koin on first access.
     */
    val injectedService: SyncState by inject()
    private val navigator = DirectionNavigator()
    /**
     * Reads MainActivityArgs from the launching intent's extras on first access, which happens
     * during onCreate.
     */
    private val navArgs by navArgs<MainActivityArgs>()
    /**
     * Shared by the three ad-initialization checks in onCreate. getAndSet(true) lets only the
     * first check that sees canRequestAds() call MobileAds.initialize for this instance.
     */
    @JvmField
    val adsInitialized = AtomicBoolean(false)

    /**
     * Only the "openNotifications" action navigates, and any other or null action is ignored.
     */
    private fun handleIntentAction(action: String?) {
        if (action == "openNotifications") {
            // Assumes the first fragment in the manager is a NavHostFragment; with no fragments or
            // another type first, the lookup or the cast throws.
            val navHostFragment =
                supportFragmentManager.fragments[0] as NavHostFragment
            val bottomNavController: NavController = navHostFragment.navController
            bottomNavController.navigate(ActionOnlyNavDirections(R.id.to_notificationsFragment))
        }
    }

    /**
     * Order matters here: the controllers and graph are set before the activity starts, and the
     * LiveData observers only receive values once it has started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHost
        // send navigates through this controller, so it must be set before any flow arrives.
        navigator.navController = navHostFragment.navController
        val childNavHostFragment =
            supportFragmentManager.fragments[0] as NavHostFragment
        val bottomNavigation = binding.navigation
        this.bottomNavigation = bottomNavigation
        // A null tint list keeps each menu icon's own colors instead of tinting them.
        bottomNavigation.itemIconTintList = null

        val bottomNavController: NavController = childNavHostFragment.findNavController()
        // Binds tab selection to navigation. Setting selectedItemId in send therefore
        // navigates just like a tap.
        NavigationUI.setupWithNavController(bottomNavigation, bottomNavController)

        // Registers MainViewModel observers, then starts work for the deeplink passed in
        // MainActivityArgs.
        viewModel.run {
            val navHostFragment =
                supportFragmentManager.fragments[0] as NavHostFragment
            val deeplinkAction = navArgs.extraDeeplinkAction
            loadingEvent.observe(this@MainActivity, ProgressVisibilityObserver(this@MainActivity))

            // The observers share MainActivityCallback and are told apart only by the integer
            // passed to it.
            primaryLiveData.observe(
                this@MainActivity,
                MainActivityCallback(this@MainActivity, 1)
            )

            secondaryLiveData.observe(
                this@MainActivity,
                MainActivityCallback(this@MainActivity, 2)
            )

            // Whatever is posted to pendingEvent must be a NavDirections, since the cast throws
            // otherwise.
            pendingEvent.observe(this@MainActivity) { navHostFragment.navController.navigate(it as NavDirections) }

            pushCount.observe(
                this@MainActivity,
                MainActivityCallback(this@MainActivity, 3)
            )

            errorEvent.observe(this@MainActivity, MainActivityCallback(this@MainActivity, 4))

            // Four deeplink kinds are handled, and any other value falls to the empty else branch.
            when (deeplinkAction) {
                is DeeplinkAction.TitlePreview -> {
                    // The deeplink is reported as opened with SUCCESS before its request runs,
                    // whatever the request later returns.
                    MainViewModel.reportDeeplinkOpened(EventResult.SUCCESS, "title_preview")
                    launchRequest(
                        { startTitlePreview(this, deeplinkAction) },
                        dismiss,
                        showLoading = false,
                    )
                }

                is DeeplinkAction.UserProfile -> {
                    MainViewModel.reportDeeplinkOpened(EventResult.SUCCESS, "user_profile")
                    // Nothing is fetched for a profile deeplink. The value from
                    // ProfileFragment.create goes to pendingEvent and reaches the observer above,
                    // which navigates with it.
                    pendingEvent.setLiveDataValue(
                        ProfileFragment.create(deeplinkAction.handle)
                    )
                }

                is DeeplinkAction.CommentList -> {
                    MainViewModel.reportDeeplinkOpened(EventResult.SUCCESS, "comment_list")
                    launchRequest(
                        { startCommentList(this, deeplinkAction) },
                        { openCommentList(deeplinkAction, it) },
                        showLoading = false,
                    )
                }

                is DeeplinkAction.SwipeWithFriends -> {
                    // The logged count comes straight from the deeplink.
                    AppLogger.log("Swipe with Friends game join sending: ${deeplinkAction.count}")
                    MainViewModel.reportDeeplinkOpened(EventResult.SUCCESS, "swipe_with_friends")
                    launchRequest(
                        { startSwipeWithFriends(this, action = deeplinkAction) },
                        onSwipeWithFriendsJoined(deeplinkAction),
                        showLoading = false,
                    )
                }

                else -> { /* Ignore */
                }
            }
        }

        // Lets MainViewModel receive this activity's lifecycle events.
        lifecycle.addObserver(viewModel)
        refreshUserViewModel.run {
            // Fetches the profile only when the repository has no current user. It runs in
            // viewModelScope, so a rotation does not cancel it.
            if (repository.getCurrentUser() == null) {
                viewModelScope.launch {
                    // The login event is logged only on a Success result. A Failure logs
                    // nothing.
                    (repository.fetchProfile() as? Result2.Success)?.value?.let { profile ->
                        analytics.logEvent(
                            Event.Users.Login.Success(
                                result = EventResult.SUCCESS,
                                handleValue = profile.handle,
                                displayName = profile.displayName,
                            )
                        )
                    }
                }
            }
        }

        // The badge observer uses the same callback class with integer 0.
        badgeViewModel._badgeLiveData.observe(this, MainActivityCallback(this, 0))

        // Resolves the same host that navigator uses. Setting the graph replaces the current one
        // and moves to the new start destination.
        val mNavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navHost = mNavHostFragment
        val navController = navHost.navController

// inflate your current graph
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)
        // start on the home tab
        graph.setStartDestination(R.id.navigationMain)

// apply updated graph
        navHost.navController.setGraph(graph, null)
        // Runs only on a fresh launch, so a recreated activity does not open notifications again.
        // Later intents arrive through onNewIntent.
        if (savedInstanceState == null) {
            handleIntentAction(intent?.action)
        }

        // Consent is refreshed asynchronously. On success ads may start, and a consent form is
        // loaded when one is available.
        val params = ConsentRequestParameters.Builder().build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
            /* activity = */ this,
            /* params = */ params,
            /* successListener = */
            {
                // Runs on the consent-update success path once fresh consent information has
                // arrived.
                if (consentInformation.canRequestAds() && !adsInitialized.getAndSet(true)) {
                    MobileAds.initialize(this)
                }
                if (consentInformation.isConsentFormAvailable) {
                    UserMessagingPlatform.loadConsentForm(this, { consentForm: ConsentForm? ->
                        if (consentInformation.consentStatus == 2) {
                            consentForm?.show(
                                this
                            ) {
                                if (consentInformation.canRequestAds() && !adsInitialized.getAndSet(true)) {
                                    MobileAds.initialize(this)
                                }
                            }
                        }
                    }, {
                    })
                }
            },
            /* failureListener = */ {
            })

        // Also checked right away, not only in the consent callbacks, so it reflects consent stored
        // from an earlier session.
        if (consentInformation.canRequestAds() && !adsInitialized.getAndSet(true)) {
            MobileAds.initialize(this)
        }
    }

    /**
     * Handles intents delivered to the running instance, such as a second notification tap.
     */
    override fun onNewIntent(intent: Intent, caller: ComponentCaller) {
        super.onNewIntent(intent, caller)
        handleIntentAction(intent.action)
    }

    /**
     * Fetches and activates remote config on every resume. Completion goes to a ProfileCallbacks
     * built around a new MainScreenStub.
     */
    override fun onResume() {
        super.onResume()
        val settings = MainScreenStub()
        val configManager = RemoteConfigManager.remoteConfig
        configManager.fetchAndActivate().addOnCompleteListener(
            ProfileCallbacks(settings)
        )
    }

    companion object
}
