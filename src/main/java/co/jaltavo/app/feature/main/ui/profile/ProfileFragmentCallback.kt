/*
 * Carries out one of many profile-screen actions, chosen by the integer branch fixed at
 * construction, each casting the untyped dependency to the type that branch expects. The else
 * branch renders a ProfileState: it stores the user on the fragment, shows or hides views, and
 * wires click listeners. On first render it also builds the feed adapter from further instances of
 * this class (branches 7, 8 and 10 to 15) and observes the feeds through branch 8. Branches 0, 1,
 * 2, 7, 9 and 10's navigation read fragment.user or fragment.pagerAdapter, so they only act once a
 * state with a user has been rendered.
 */
package co.jaltavo.app.feature.main.ui.profile

import profile.titlepreview.ProfileActionClickListener as FollowButtonClickListener
import android.app.Activity
import android.content.Intent
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import functions.ActionHandler
import co.jaltavo.app.R
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.analytics.events.ContentState
import co.jaltavo.app.core.analytics.events.LoadState
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.feed.FeedStats
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.model.swipewithfriends.GameType
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.model.users.UserFilter
import co.jaltavo.app.core.ui.content.ContentLiveData
import co.jaltavo.app.core.ui.extensions.setOnClickListeners
import co.jaltavo.app.core.ui.postitem.PostItemData2
import co.jaltavo.app.feature.main.OpenSwipeWithFriendsDirections
import co.jaltavo.app.feature.main.ui.profile.feedlist.adapter.FeedListeners
import co.jaltavo.app.feature.main.ui.thanksto.QueuedThanksToDialog
import app.country.SpannableState
import app.country.DialogActionListener as UserListClickListener
import app.country.CountryDialogFactory.createCountryDialog as queueDialog
import co.jaltavo.app.core.ui.dialog.CountryDialog
import app.drawable.ContextDrawables
import app.navigation.Direction
import app.navigation.EventSink
import app.reactions.ui.CountriesBottomSheetDialog
import app.reactions.ui.PostReactionsPageMapper
import app.util2.mapList

/**
 * Shared callback for the profile screen; [branch] selects which action runs.
 */
class ProfileFragmentCallback(
    val fragment: ProfileFragment,
    val branch: Int
) : ActionHandler<Any?, Any?> {

    /**
     * Most branches return Unit. Branch 9 returns a built analytics event or null, and branch 16
     * returns the SpannableState it was given. A dependency of the wrong type makes the cast throw
     * a ClassCastException.
     */
    override fun invoke(dependency: Any?): Any? {
        return when (branch) {
            0 -> {
                // The refresh spinner stops even when no user or handle is known and nothing is
                // reloaded.
                fragment.binding.refreshLayout.setRefreshing(false)
                val profileViewModel = fragment.profileViewModel
                val user = fragment.user
                if (user != null) {
                    val handle = user.handle
                    if (handle != null) {
                        // A null filter list asks for stats without filters. Branch 1
                        // passes the filters it received.
                        profileViewModel.loadFeedsStats(handle, user.isCurrentUser, null)
                    }
                }
                return Unit
            }

            1 -> {
                // The cast allows a null list, which is then passed on to loadFeedsStats
                // unchanged.
                @Suppress("UNCHECKED_CAST")
                val newItems = dependency as List<Filter>?
                fragment.binding.refreshLayout.setRefreshing(false)
                val profileViewModel = fragment.profileViewModel
                val user = fragment.user
                if (user != null) {
                    val handle = user.handle
                    if (handle != null) {
                        profileViewModel.loadFeedsStats(handle, user.isCurrentUser, newItems)
                    }
                }
                return Unit
            }

            2 -> {
                val stats = dependency as FeedStats
                val binding = fragment.binding
                binding.refreshLayout.setRefreshing(false)
                val profileUser = fragment.user
                // This is false until a state with a user has been rendered, so stats that arrive
                // before the profile are treated as another user's.
                val isMyProfile = profileUser != null && profileUser.isCurrentUser

                binding.filterGroup.currentUser = isMyProfile

                binding.filterGroup.feedStats = stats

                // The chip listener is registered again each time stats arrive, and the setter
                // keeps only the latest one.
                binding.filterGroup.binding.chipGroup.setOnCheckedStateChangeListener(
                    ProfileChipListener(fragment.filterChangeListener, 1)
                )

                val tabs = binding.profileTabs
                // The string resource takes the count as a format argument, so a total of 12 is
                // inserted into the queued tab label.
                val queuedText = fragment.getString(R.string.profile_queued, stats.totalQueued)
                tabs.tabQueuedTextView.text = queuedText

                val watchedText = fragment.getString(R.string.profile_watched, stats.totalWatched)
                tabs.tabWatchedTextView.text = watchedText

                return Unit
            }

            3 -> {
                // A null dependency fails this cast, so the caller must always send a real
                // Boolean.
                val hasNotifications = dependency as Boolean
                fragment.binding.buttonGroup.hasNotifications = hasNotifications
                return Unit
            }

            4 -> {
                val filterList = dependency as List<*>
                // An empty filter list sets the badge count to 0.
                fragment.binding.filterButton.numberOfFilters = filterList.size
                return Unit
            }

            5 -> {
                // A null URL is still put into the share intent as the text extra.
                val shareUrl = dependency as String?
                val sendIntent = Intent().apply {
                    // These literals are the values of Intent.ACTION_SEND and Intent.EXTRA_TEXT,
                    // so the chooser lists apps that accept plain-text shares.
                    action = "android.intent.action.SEND"
                    putExtra("android.intent.extra.TEXT", shareUrl)
                    type = "text/plain"
                }
                val chooser = Intent.createChooser(sendIntent, null)
                // The chooser goes through settingsLauncher, so whatever result callback that
                // launcher registered receives the outcome.
                fragment.settingsLauncher.launch(chooser)
                return Unit
            }

            6 -> {
                val game = dependency as Game
                val navController = fragment.findNavController()
                // This fragment always starts the game as GameType.Host.
                val action = OpenSwipeWithFriendsDirections.newAction(GameType.Host, game)
                navController.navigate(action)
                return Unit
            }

            7 -> {
                val feedItem = dependency as FeedItem
                val title = feedItem.title
                // An item without a title opens nothing.
                if (title != null) {
                    val user = fragment.user
                    // The review is tied to the viewed user only when visiting someone else's
                    // profile. On the own profile, or with no user yet, the handle passed is null.
                    val currentUser = if (user != null && !user.isCurrentUser) user.handle else null
                    // The host activity is used as the EventSink that receives the title-review
                    // direction.
                    val context = fragment.context
                    (context as Activity as EventSink).send(Direction.TitleReviewDirection(title, currentUser))
                }
                return Unit
            }

            8 -> {
                @Suppress("UNCHECKED_CAST")
                val feedsMap = dependency as Map<ProfileFeedVerticalType, ContentLiveData<FeedItem>>
                // Every vertical is marked Loading before any observer is attached, so each page
                // shows a loading state until its live data emits. With no adapter, as on a
                // restricted profile, this loop does nothing.
                for (key in feedsMap.keys) {
                    val adapter = fragment.pagerAdapter
                    if (adapter != null) {
                        adapter.updateFeed(
                            key,
                            ContentState(LoadState.Loading)
                        )
                    }
                }
                // One observer per vertical hands that vertical's states to ProfileBlocks with
                // branch 4 and the vertical's key.
                for ((key, liveData) in feedsMap) {
                    fragment.observe(
                        liveData,
                        ProfileBlocks(4, fragment, key) as (ContentState<FeedItem>) -> Unit
                    )
                }
                return Unit
            }

            9 -> {
                // toInt keeps only the low 32 bits, so a duration of 90000 ms stays 90000, but a
                // value beyond the Int range would wrap.
                val depth = dependency as Long
                val user = fragment.user
                if (user != null) {
                    val handle = user.handle
                    if (handle != null) {
                        // The event is built only when both the user and the handle exist.
                        // Otherwise the caller gets null and no event.
                        val builder = ReportingEventBuilder(
                            AnalyticsNamespace.PROFILE,
                            AnalyticsEvent.END
                        )
                        builder.durationMs = depth.toInt()
                        builder.sourceUserId = handle
                        return builder.build()
                    }
                }
                return null
            }

            10 -> {
                val item = dependency as PostItemData2
                val userHandle = item.userHandle
                if (userHandle != null) {
                    // The comment event is tracked before navigating, and only for items that have
                    // a user handle.
                    ProfileFragment.trackCommentEvent(item, AnalyticsEvent.USER)
                    val navController = fragment.findNavController()
                    // This pushes a new profile screen for the tapped user on top of the current
                    // one.
                    navController.navigate(ProfileFragment.create(userHandle))
                }
                return Unit
            }

            11 -> {
                val item = dependency as PostItemData2
                // Only review items carry thanks-to data. Other item kinds do nothing here.
                if (item is PostItemData2.ReviewItemData) {
                    val thanksToModel = item.thanksToModel
                    if (thanksToModel != null) {
                        val fragManager = fragment.childFragmentManager
                        QueuedThanksToDialog.show(
                            fragManager,
                            thanksToModel,
                            ProfileFragmentCallback(fragment, 18) as (User) -> Unit
                        )
                    }
                }
                return Unit
            }

            12 -> {
                val item = dependency as PostItemData2
                if (item is PostItemData2.ReviewItemData) {
                    val reactions = item.postReactionsDetailsList
                    if (reactions != null) {
                        val fragManager = fragment.childFragmentManager
                        // Each reaction detail is mapped with PostReactionsPageMapper and copied
                        // into an ArrayList, the collection type the sheet's show method takes.
                        val mapped = reactions.mapList(PostReactionsPageMapper)
                        CountriesBottomSheetDialog.show(fragManager, ArrayList(mapped))
                    }
                }
                return Unit
            }

            13 -> {
                val item = dependency as PostItemData2
                // The like is tracked before the toggle, whether or not the toggle later succeeds.
                ProfileFragment.trackCommentEvent(item, AnalyticsEvent.LIKE)
                val profileViewModel = fragment.profileViewModel
                val itemId = item.feedItem
                val likeUseCase = profileViewModel.toggleCommentLikedUseCase
                // The toggle goes straight to the repository held by the use case, passing the
                // item's feedItem as its id.
                likeUseCase.repository.toggleCommentLiked(itemId)
                return Unit
            }

            14 -> {
                val vertical = dependency as ProfileFeedVerticalType
                // If the feed map has not loaded yet or lacks this vertical, both this branch and
                // the next do nothing.
                val liveData = fragment.profileViewModel.profileFeeds.value?.get(vertical)
                // Branch 14 calls load(false) on the vertical's live data, while branch 15 calls
                // refresh() on it.
                liveData?.load(false)
                return Unit
            }

            15 -> {
                val vertical = dependency as ProfileFeedVerticalType
                val liveData = fragment.profileViewModel.profileFeeds.value?.get(vertical)
                liveData?.refresh()
                return Unit
            }

            16 -> {
                val spannableState = dependency as SpannableState
                // The given state is filled in place and returned, so the caller sees the same
                // object with all fields set.
                spannableState.text = fragment.getString(R.string.profile_country_partner_message)
                spannableState.spannedText = SpannableString.valueOf(
                    fragment.getString(R.string.profile_country_partner_support)
                )
                spannableState.expanded = true
                // Only the learn-more link gets a click listener (ProfileClickListener2 with
                // branch 6). The privacy range is paired with null.
                spannableState.otherRange = Pair(
                    fragment.getString(R.string.button_learn_more),
                    ProfileClickListener2(fragment, 6)
                )
                spannableState.range = Pair(
                    fragment.getString(R.string.user_profile_privacy_learn_more),
                    null
                )
                return spannableState
            }

            17 -> {
                val builder = dependency as ReportingEventBuilder
                val stats = fragment.binding
                // The count is parsed from the followers text set by the else branch. Empty or
                // non-numeric text gives null, and "1.2K" would also give null. Branch 19 does the
                // same.
                builder.count = stats.profileSecondaryText.text.toString().toIntOrNull()
                return Unit
            }

            18 -> {
                val user = dependency as User
                val navController = fragment.findNavController()
                // This navigates to the profile of the user the thanks-to dialog reported.
                navController.navigate(ProfileFragment.create(user.handle))
                return Unit
            }

            19 -> {
                val builder = dependency as ReportingEventBuilder
                val binding = fragment.binding
                builder.count = binding.profileSecondaryText.text.toString().toIntOrNull()
                return Unit
            }

            else -> {
                // Any branch value not listed above lands here and treats the dependency as a
                // ProfileState.
                val state = dependency as ProfileState
                val userFromState = state.user
                // The user is stored first because the other branches read fragment.user, and a
                // null user clears it.
                fragment.user = userFromState
                val binding = fragment.binding
                val toolbar = binding.profileToolbar

                // Both delayed transitions must begin before the visibility changes below, so
                // those changes animate in the toolbar and the coordinator.
                val transition = AutoTransition()
                TransitionManager.beginDelayedTransition(toolbar, transition)

                val transition2 = AutoTransition()
                TransitionManager.beginDelayedTransition(binding.coordinator, transition2)

                val progressLoader = binding.progressBar
                val loadState = state.loadState
                // 0 and 8 are View.VISIBLE and View.GONE. The progress bar shows only while
                // loading and the error view only on an error.
                val progressVisibility = if (loadState is LoadState.Loading) 0 else 8
                progressLoader.visibility = progressVisibility

                val errorView = binding.errorView
                val isError = loadState is LoadState.Error
                val errorVisibility = if (isError) 0 else 8
                errorView.visibility = errorVisibility

                val appBar = binding.appBar
                // The app bar stays hidden until the state carries a user.
                val appBarVisibility = if (userFromState != null) 0 else 8
                appBar.visibility = appBarVisibility

                if (isError) {
                    errorView.setError((loadState as LoadState.Error).errorType)
                }

                if (userFromState != null) {
                    toolbar.name = userFromState.displayName
                    val handleText = fragment.getString(R.string.handle_text)
                    // The handle is formatted into the handle_text pattern before it is shown in
                    // the toolbar.
                    val formattedHandle = java.lang.String.format(handleText, userFromState.handle)
                    toolbar.userHandle = formattedHandle
                    val titleView = binding.titleView
                    val bio = userFromState.bio
                    titleView.text = bio
                    // A null, empty or whitespace-only bio hides the bio view.
                    val bioVisibility = if (bio != null && !bio.isBlank()) 0 else 8
                    titleView.visibility = bioVisibility
                    val userImage = binding.userImage
                    userImage.verified = userFromState.isVerified
                    userImage.verificationType = userFromState.verificationType
                    userImage.loadImage(userFromState.pictureUrl)
                    arrayOf(binding.quaternaryText, binding.captionText).setOnClickListeners(
                        ProfileClickListener2(fragment, 5)
                    )
                    val bumpCount = userFromState.queueQuotient
                    // A null queueQuotient is shown as a count of 0.
                    fragment.updateQueuedCount(if (bumpCount != null) bumpCount else 0)
                    val secondaryText = binding.profileSecondaryText
                    val countText = binding.countText
                    // Both follower views open the followers list, and a blocked user's views are
                    // disabled below so they cannot be tapped.
                    arrayOf(secondaryText, countText).setOnClickListeners(
                        UserListClickListener(UserFilter.FOLLOWERS, fragment, userFromState.handle, 3)
                    )
                    val notRestricted = userFromState.simpleStatus != User.Status.BLOCKED
                    secondaryText.setEnabled(notRestricted)
                    countText.setEnabled(notRestricted)
                    // This text is what branches 17 and 19 parse back into a count.
                    secondaryText.setText(userFromState.followersCount.toString())
                    val tertiaryText = binding.profileTertiaryText
                    val labelText = binding.labelText
                    arrayOf(tertiaryText, labelText).setOnClickListeners(
                        UserListClickListener(UserFilter.FOLLOWING, fragment, userFromState.handle, 3)
                    )
                    val notRestricted2 = userFromState.simpleStatus != User.Status.BLOCKED
                    tertiaryText.setEnabled(notRestricted2)
                    labelText.setEnabled(notRestricted2)
                    tertiaryText.setText(userFromState.followingCount.toString())
                    val primaryText = binding.primaryText
                    val queuePoints = userFromState.ownedBadgeCounter
                    // A null badge counter shows "0".
                    primaryText.text = (if (queuePoints != null) queuePoints else 0).toString()
                    val iconUrl = userFromState.title2
                    // A remote icon is loaded by Glide as a bitmap into the text's compound
                    // drawable. Without one, the local star drawable is placed in the right (end)
                    // slot.
                    if (iconUrl != null) {
                        val context = primaryText.context
                        val requestBuilder = Glide.with(context).asBitmap().load(iconUrl)
                        val target = BitmapCompoundDrawableTarget(primaryText)
                        requestBuilder.into(target)
                    } else {
                        primaryText.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextDrawables.getDrawable(primaryText.context, R.drawable.ic_star_v2),
                            null
                        )
                    }
                    // These four views share one listener created with branch 1 for this user.
                    arrayOf(
                        binding.quinaryText,
                        binding.footerText,
                        binding.primaryText,
                        binding.statText
                    ).setOnClickListeners(
                        ProfileClickListener(fragment, userFromState, 1)
                    )
                    val totalScoreText = fragment.getString(R.string.profile_total_score)
                    binding.quinaryText.text = java.lang.String.format(
                        totalScoreText,
                        userFromState.watchStreakCount.toString()
                    )
                    val buttonGroup = binding.buttonGroup
                    buttonGroup.binding.followButton.setOnClickListener(
                        FollowButtonClickListener(userFromState, fragment, buttonGroup, binding, 2)
                    )
                    buttonGroup.binding.firstButton.setOnClickListener(
                        ProfileClickListener(fragment, userFromState, 2)
                    )
                    // One listener instance serves both the fourth and fifth buttons.
                    val launchRewardsListener = ProfileClickListener(fragment, userFromState, 0)
                    buttonGroup.binding.fourthButton.setOnClickListener(launchRewardsListener)
                    buttonGroup.binding.fifthButton.setOnClickListener(launchRewardsListener)
                    val isCurrentUser = userFromState.isCurrentUser
                    // The visiting flag is true for other users' profiles. On the own profile it
                    // is true only when isFeatureEnabled is exactly true; null or false give
                    // false.
                    toolbar.isVisitingProfile =
                        isCurrentUser.not() || fragment.isFeatureEnabled == true
                    buttonGroup.user = userFromState
                    val friendsList = userFromState.mutualFriends
                    // Mutual friends are bound even on the own profile, but the pill and names are
                    // then hidden.
                    if (friendsList != null) {
                        val avatarPill = binding.avatarPill
                        val avatarPillVisibility = if (!isCurrentUser) 0 else 8
                        avatarPill.visibility = avatarPillVisibility
                        val nameText = binding.nameText
                        val nameTextVisibility = if (!isCurrentUser) 0 else 8
                        nameText.visibility = nameTextVisibility
                        val users = friendsList.users
                        val friendsCount = friendsList.count
                        avatarPill.bindUsers(friendsCount, users)
                        // Names go into an HTML string, so they are escaped first
                        val displayTextList = users.map { user -> user.displayName.let { TextUtils.htmlEncode(it) } }
                        // A friendsCount of 1 to 3 lists every name; a larger count lists two names
                        // plus the rest as a number, for example a count of 5 gives two names and
                        // 3. A count of 0 or less, or fewer names than needed, gives empty text.
                        val namesNeeded = if (friendsCount in 1..3) friendsCount else 2
                        val formattedString = if (friendsCount <= 0 || displayTextList.size < namesNeeded) "" else when (friendsCount) {
                            1 -> fragment.getString(R.string.profile_queuers_single, displayTextList[0])
                            2 -> fragment.getString(R.string.profile_queuers_double, displayTextList[0], displayTextList[1])
                            3 -> fragment.getString(R.string.profile_queuers_triple, displayTextList[0], displayTextList[1], displayTextList[2])
                            else -> fragment.getString(R.string.profile_queuers_multiple, displayTextList[0], displayTextList[1], friendsCount - 2)
                        }
                        val nameTextView = binding.nameText
                        nameTextView.text = Html.fromHtml(formattedString, Html.FROM_HTML_MODE_LEGACY)
                    }
                    val tabsContainer = binding.linearLayout
                    // A blocked user's tabs are hidden.
                    val isRestricted = userFromState.simpleStatus == User.Status.BLOCKED
                    val layoutVisibility = if (isRestricted.not()) 0 else 8
                    tabsContainer.visibility = layoutVisibility

                    val userIsRestricted = userFromState.simpleStatus == User.Status.BLOCKED
                    val recyclerView = binding.recyclerView
                    if (userIsRestricted) {
                        // A restricted profile gets no feed adapter. Because fragment.pagerAdapter is
                        // then null, branch 8 skips updateFeed for every vertical.
                        fragment.pagerAdapter = null
                        recyclerView.adapter = null
                    } else {
                        val currentAdapter = recyclerView.adapter
                        // Setup runs only while the RecyclerView has no adapter. Later states skip
                        // it, so scroll listeners, tab listeners and the feed observer are not
                        // added again.
                        if (currentAdapter == null) {
                            fragment.pagerAdapter = ProfileFeedAdapter(
                                FeedListeners(
                                    ProfileFragmentCallback(fragment, 7) as (FeedItem) -> Unit,
                                    ProfileFragmentCallback(fragment, 10) as (PostItemData2) -> Unit,
                                    ProfileItemHandler(fragment, 0),
                                    ProfileItemHandler(fragment, 1),
                                    ProfileFragmentCallback(fragment, 11) as (PostItemData2) -> Unit,
                                    ProfileFragmentCallback(fragment, 12) as (PostItemData2) -> Unit,
                                    ProfileItemHandler(fragment, 2),
                                    ProfileFragmentCallback(fragment, 13) as (PostItemData2) -> Unit
                                ),
                                ProfileFragmentCallback(fragment, 14) as (ProfileFeedVerticalType) -> Unit,
                                ProfileFragmentCallback(fragment, 15) as (ProfileFeedVerticalType) -> Unit
                            )
                            val itemAnimator = recyclerView.itemAnimator
                            val simpleItemAnimator = itemAnimator as? SimpleItemAnimator
                            if (simpleItemAnimator != null) {
                                // Turning off change animations stops updated feed items from
                                // cross-fading when their content changes.
                                simpleItemAnimator.setSupportsChangeAnimations(false)
                            }
                            val scrollListener = fragment.scrollListener
                            scrollListener.snapHelper.attachToRecyclerView(recyclerView)
                            recyclerView.addOnScrollListener(scrollListener)
                            // The snapped position is sent after the next layout pass, once the
                            // RecyclerView has children to measure.
                            recyclerView.post { scrollListener.dispatchSnappedPosition(recyclerView) }
                            val tabSelectedListener = fragment.tabSelectedListener
                            binding.profileTabs.addOnTabSelectedListener(tabSelectedListener)
                            recyclerView.adapter = fragment.pagerAdapter
                            val feedTypes = fragment.profileViewModel.profileFeeds
                            // Each new feed map goes to branch 8, which marks every vertical as
                            // loading and then observes it.
                            fragment.observe(feedTypes, ProfileFragmentCallback(fragment, 8) as (Map<ProfileFeedVerticalType, ContentLiveData<FeedItem>>) -> Unit)
                        }
                    }
                    val dialog = fragment.dialog
                    // A country dialog is made only when none is showing, the prompt flag is set
                    // and a suggested country exists. Keeping it in fragment.dialog stops repeated
                    // states from opening a second one while the first is visible.
                    if ((dialog == null || !dialog.isShowing) && userFromState.showSuggestedCountryPrompt) {
                        val country = userFromState.suggestedCountry
                        if (country != null) {
                            val context = fragment.requireContext()
                            val partnerDialog = queueDialog(
                                context,
                                ProfileBlocks(3, country, fragment) as (CountryDialog) -> CountryDialog
                            )
                            fragment.dialog = partnerDialog
                        }
                    }
                    val buttonsContainer = binding.buttonContainer
                    // The buttons show only on the own profile when isFeatureEnabled is null. For
                    // example, the own profile with the flag set to false hides them, and the
                    // toolbar is also not marked as visiting.
                    val showButtons = isCurrentUser && fragment.isFeatureEnabled == null
                    val buttonsVisibility = if (showButtons) 0 else 8
                    buttonsContainer.visibility = buttonsVisibility
                }
                return Unit
            }
        }
    }
}
