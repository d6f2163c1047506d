/*
 * Shows the notifications feed by feeding the view model's notifications into an Epoxy controller
 * that builds one row model per item subtype. In onViewCreated it registers observers for screen
 * analytics, feed refresh and search-screen events, adds item spacing, a scroll listener that
 * clears system notifications at the top, and paging at the list end. Row clicks and items
 * arriving on viewModel.events all pass through handleNotificationClick, which opens a title, a
 * comment thread, a profile or the badge list.
 */
package co.jaltavo.app.feature.main.ui.notifications

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import analytics.ScreenViewObserver
import analytics.SearchScreenEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.model.badges.BadgeListParams
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.content.ContentEpoxyController
import co.jaltavo.app.core.ui.content.EmptyStateModel
import co.jaltavo.app.core.ui.content.addOnScrolledToEnd
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.main.MainNavDirections
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.databinding.FragmentNotificationsBinding
import co.jaltavo.app.feature.main.ui.profile.ProfileFragment
import app.recycler.SpacingDecoration
import app.activity.Activity2 as NotificationItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import observers.FeedLifecycleObserver

class NotificationsFragment : BaseFragment2(R.layout.fragment_notifications) {

    override val viewModel by viewModel<NotificationsViewModel>()

    private val binding by viewBinding(FragmentNotificationsBinding::bind)

    /**
     * Built with a callback that refreshes the notifications feed; it is registered on the
     * fragment lifecycle, not the view lifecycle.
     */
    private val feedLifecycleObserver = FeedLifecycleObserver { viewModel.notifications.refresh() }

    /**
     * Lazy, so one instance is created on first use and serves both as a fragment lifecycle
     * observer and as an observer of notifications.
     */
    private val searchScreenEvent by lazy {
        SearchScreenEvent(AnalyticsNamespace.NOTIFICATIONS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so a fresh screen-view observer is added each time the view
        // is created.
        viewLifecycleOwner.lifecycle.addObserver(ScreenViewObserver(AnalyticsScreenName.NOTIFICATIONS))
        lifecycle.addObserver(feedLifecycleObserver)
        lifecycle.addObserver(searchScreenEvent)

        // The same notifications source is observed twice: here by the search event and later by
        // the Epoxy controller.
        viewModel.notifications.observe(viewLifecycleOwner, searchScreenEvent)

        binding.toolbar.setOnLeadingIconClickListener {
            activity?.onBackPressed()
        }

        val epoxyRecyclerView = binding.recyclerView

        // The screen_margin dimension, in whole pixels, is applied as spacing on every side of
        // each item.
        val spacing = epoxyRecyclerView.resources.getDimensionPixelOffset(R.dimen.screen_margin)
        epoxyRecyclerView.addItemDecoration(
          SpacingDecoration(
            all = spacing,
          )
        )

        epoxyRecyclerView.addOnScrollListener(ClearNotificationsListener())
        // The controller turns each item list into models and wires retry to the view model; its
        // empty state shows the empty title under the fixed id "empty".
        val controller = ContentEpoxyController(
          contentMapper = { items: List<NotificationItem> ->
            items.map {
              // Rows built inline get id(it.id) so Epoxy can diff them, while the two builder
              // functions set ids themselves; Generic rows get no click listener.
              when (it) {
                is NotificationItem.FeedActivity -> buildNotificationItem(it)
                is NotificationItem.UserActivity -> buildFollowItem(it)
                is NotificationItem.Generic -> NotificationGenericViewModel().notification(it).id(it.id)
                is NotificationItem.NewBadgeActivity -> NotificationBadgeModel().notification(it)
                  .onItemClickListener { model, _, _, _ -> handleNotificationClick(model.notification()) }.id(it.id)
                is NotificationItem.OutNowActivity -> NotificationOutNowViewModel().notification(it)
                  .onItemClickListener { model, _, _, _ -> handleNotificationClick(model.notification()) }
                  .queueStateChangeListener(NotificationAction(this, it, 2)).id(it.id)
                is NotificationItem.DirectRecommendation -> NotificationRecommendationViewModel().notification(it)
                  .onItemClickListener { model, _, _, _ -> handleNotificationClick(model.notification()) }
                  .queueStateChangeListener(NotificationsSendActions(this, it, 1))
                  .onReplyListener(NotificationsSendActions(this, it, 0)).id(it.id)
              }
            }
          },
          retryClickListener = { viewModel.notifications.retry() },
          emptyStateFactory = {
            EmptyStateModel().text(
              R.string.notifications_empty_title
            ).id("empty")
          }
        )
        epoxyRecyclerView.setController(controller)
        // When the list reaches its end, more notifications are requested with refreshing = false.
        epoxyRecyclerView.addOnScrolledToEnd { viewModel.notifications.load(refreshing = false) }

        // Observed with viewLifecycleOwner so the controller stops receiving lists once the view
        // is destroyed.
        viewModel.notifications.observe(viewLifecycleOwner, controller)

        // Each event is cast to NotificationItem, so an event of another type throws
        // ClassCastException here.
        observe(viewModel.events) { handleNotificationClick(it as NotificationItem) }
    }

    /**
     * Title-based items open the title by id, comment items open a thread by thread id, title id
     * and thread owner handle, and user items open a profile by handle; a subtype not listed
     * throws IllegalArgumentException.
     */
    fun handleNotificationClick(item: NotificationItem) {
        when (item) {
            is NotificationItem.DirectRecommendation -> openTitle(item.titleStub.id)
            is NotificationItem.FeedActivity.QueuedActivity -> openTitle(item.titleStub.id)
            is NotificationItem.FeedActivity.ReactedActivity -> {
                // A reaction without a feed stub has no thread to open, so the click does nothing.
                val comment = item.feedStub ?: return
                viewModel.fetchTitleAndOpenComments(
                  comment.threadId,
                  item.titleStub.id,
                  comment.threadOwnerHandle,
                )
            }
            is NotificationItem.FeedActivity.NewCommentActivity -> {
                val comment = item.feedStub ?: return
                viewModel.fetchTitleAndOpenComments(
                  comment.threadId,
                  item.titleStub.id,
                  comment.threadOwnerHandle,
                )
            }
            is NotificationItem.FeedActivity.NewMentionActivity -> {
                val comment = item.feedStub
                viewModel.fetchTitleAndOpenComments(
                  comment.threadId,
                  item.titleStub.id,
                  comment.threadOwnerHandle,
                )
            }
            is NotificationItem.FeedActivity.WatchingActivity -> openTitle(item.titleStub.id)
            is NotificationItem.FeedActivity.WatchedActivity -> {
                // A watched notification opens the watching user's profile rather than the title.
                val username = item.user.handle
                findNavController().navigate(ProfileFragment.create(username))
            }
            is NotificationItem.FeedActivity.TitleLikedActivity -> {
                openTitle(item.titleStub.id)
            }
            is NotificationItem.UserActivity.CommentLikedActivity -> {
                val comment = item.feedStub ?: return
                viewModel.fetchTitleAndOpenComments(
                  comment.threadId,
                  item.titleStub.id,
                  comment.threadOwnerHandle,
                )
            }
            is NotificationItem.UserActivity.NewFollowerActivity -> {
                val username = item.user.handle
                findNavController().navigate(ProfileFragment.create(username))
            }
            is NotificationItem.UserActivity.NewContactActivity -> {
                val username = item.user.handle
                findNavController().navigate(ProfileFragment.create(username))
            }
            is NotificationItem.NewBadgeActivity -> {
                // The badge list opens with showBadgeId set to this notification's badge.
                findNavController().navigate(
                  MainNavDirections.openBadges(
                    BadgeListParams(
                      showBadgeId = item.badgeStub.id
                    )
                  )
                )
            }
            is NotificationItem.OutNowActivity -> openTitle(item.titleStub.id)
            else -> throw IllegalArgumentException("Notification $item is not supported.")
        }
    }

    /**
     * Row, extra-actions and reactions taps all call handleNotificationClick, so each one
     * navigates exactly like a row tap.
     */
    fun buildNotificationItem(notification: NotificationItem.FeedActivity): NotificationTitleModel =
      NotificationTitleModel().apply {
          id(notification.id)
          notification(notification)
          onItemClickListener { model, _, _, _ -> handleNotificationClick(model.notification()) }
          onExtraActionsClickListener { model, _, _, _ -> handleNotificationClick(model.notification()) }
          onPostItemReactionsClickListener { model, _, _, _ -> handleNotificationClick(model.notification()) }
          // this@NotificationsFragment is needed because inside apply, this is the model being
          // built.
          onEmojiReactionSelectedListener(NotificationAction(this@NotificationsFragment, notification, 1))
          // Like toggles skip handleNotificationClick and go straight to the repository with this
          // notification and a null second argument.
          onLikeCommentChangedListener { _, _, _, _ ->
              viewModel.toggleNotificationLikeUseCase.repository.toggleCommentLike(notification, null)
          }
      }

    /**
     * The follow button shares the row's click handler, so for follower and contact items it opens
     * the user's profile.
     */
    fun buildFollowItem(notification: NotificationItem.UserActivity): NotificationSimpleViewModel =
      NotificationSimpleViewModel().apply {
          id(notification.id)
          notification(notification)
          onItemClickListener { model, _, _, _ -> handleNotificationClick(model.notification()) }
          onFollowClickListener { model, _, _, _ -> handleNotificationClick(model.notification()) }
      }

    /**
     * The view model fetches the title by id before opening it; every title-based click goes
     * through here.
     */
    fun openTitle(titleId: String) {
        viewModel.fetchAndOpenTitle(titleId)
    }
}
