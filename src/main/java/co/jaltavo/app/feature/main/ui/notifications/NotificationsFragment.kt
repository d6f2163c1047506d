package co.jaltavo.app.feature.main.ui.notifications

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.data.comments.FeedItemSelector
import co.jaltavo.app.core.model.badges.BadgeListParams
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.content.ContentEpoxyController
import co.jaltavo.app.core.ui.content.addOnScrolledToEnd
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.main.MainNavGraphDirections
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.databinding.FragmentNotificationsBinding
import co.jaltavo.app.feature.main.ui.profile.ProfileFragment
import app.recycler.SpacingDecoration
import notification.NotificationItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracking.FeedLifecycleObserver
import tracking.ScreenViewObserver
import tracking.SearchScreenEvent

/**
 * Screen for the notification list: clears posted notifications at the top of the list, loads more
 * at its end and routes taps by notification kind.
 */
class NotificationsFragment : BaseFragment2(R.layout.fragment_notifications) {

    override val notificationsViewModel by viewModel<NotificationsViewModel>()

    private val binding by viewBinding(FragmentNotificationsBinding::bind)

    /**
     * Built at construction with the fragment itself, so it exists before any view does.
     */
    private val feedLifecycleObserver = FeedLifecycleObserver(FeedItemSelector(this))

    /**
     * One instance serves as both the lifecycle observer and the observer of the notifications
     * list.
     */
    private val searchScreenEvent by lazy {
        SearchScreenEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(ScreenViewObserver(AnalyticsScreenName.NOTIFICATIONS))
        lifecycle.addObserver(feedLifecycleObserver)
        lifecycle.addObserver(searchScreenEvent)

        notificationsViewModel.notifications.observe(viewLifecycleOwner, searchScreenEvent)

        binding.toolbar.setOnLeadingIconClickListener {
            // The safe call turns the click into a no-op once the fragment is detached.
            activity?.onBackPressed()
        }

        val epoxyRecyclerView = binding.recyclerView

        // Fractions are truncated. For example, a 16dp margin at density 2.625 gives 42px.
        val spacing = epoxyRecyclerView.resources.getDimensionPixelOffset(R.dimen.screen_margin)
        epoxyRecyclerView.addItemDecoration(
          SpacingDecoration(
            spacing = spacing,
          )
        )

        // Cancels the app's system notifications once the user settles back at the top of this
        // list.
        epoxyRecyclerView.addOnScrollListener(ClearNotificationsListener())
        val controller = ContentEpoxyController(
          onNotificationTitleModelBuilder = ::buildNotificationItem,
          onNotificationsSupportModelBuilder = { findNavController().navigate(R.id.action_notifications_to_support) },
          onEmptyViewFactoryBuilder = {
            EmptyViewerFactory(
              titleResource = R.string.notifications_empty_title,
              subtitleResource = R.string.notifications_empty_subtitle
            )
          }
        )
        epoxyRecyclerView.setController(controller)
        // Paging is driven by the view model. This only signals that the end was reached.
        epoxyRecyclerView.addOnScrolledToEnd { notificationsViewModel.loadMore() }

        notificationsViewModel.notifications.observe(viewLifecycleOwner, controller)

        // Events from the view model go through the same routing as taps on list rows.
        observe(notificationsViewModel.events, ::handleNotificationClick)
    }

    /**
     * Most kinds open a title, comment kinds open a comment thread, and user kinds open a profile.
     */
    fun handleNotificationClick(item: NotificationItem) {
        when (item) {
            is NotificationItem.Direct -> openTitle(item.titleStub.slug)
            is NotificationItem.TitleActivity.Queued -> openTitle(item.titleStub.slug)
            is NotificationItem.TitleActivity.Reacted -> {
                // A reaction without a feed stub has no thread to open, so the tap is ignored.
                val comment = item.feedStub ?: return
                notificationsViewModel.fetchTitleAndOpenComments(
                  comment.threadId,
                  item.titleStub.slug,
                  comment.threadOwnerHandle,
                )
            }
            is NotificationItem.TitleActivity.NewComment -> {
                val comment = item.feedStub ?: return
                notificationsViewModel.fetchTitleAndOpenComments(
                  comment.threadId,
                  item.titleStub.slug,
                  comment.threadOwnerHandle,
                )
            }
            is NotificationItem.TitleActivity.NewMention -> {
                val comment = item.feedStub
                notificationsViewModel.fetchTitleAndOpenComments(
                  comment.threadId,
                  item.titleStub.slug,
                  comment.threadOwnerHandle,
                )
            }
            is NotificationItem.TitleActivity.Watching -> openTitle(item.titleStub.slug)
            is NotificationItem.TitleActivity.Watched -> {
                // Opens the watcher's profile rather than the title.
                val username = item.user.username
                findNavController().navigate(ProfileFragment.create(username))
            }
            is NotificationItem.TitleActivity.TitleLiked -> {
                openTitle(item.titleStub.slug)
            }
            is NotificationItem.UserActivity.CommentLiked -> {
                val comment = item.feedStub ?: return
                notificationsViewModel.fetchTitleAndOpenComments(
                  comment.threadId,
                  item.titleStub.slug,
                  comment.threadOwnerHandle,
                )
            }
            is NotificationItem.UserActivity.NewFollower -> {
                val username = item.user.username
                findNavController().navigate(ProfileFragment.create(username))
            }
            is NotificationItem.UserActivity.NewContact -> {
                val username = item.user.username
                findNavController().navigate(ProfileFragment.create(username))
            }
            is NotificationItem.NewBadge -> {
                findNavController().navigate(
                  MainNavGraphDirections.openBadges(
                    BadgeListParams(
                      openBadgeId = item.badge.id
                    )
                  )
                )
            }
            is NotificationItem.OutNow -> openTitle(item.titleStub.slug)
            else -> throw IllegalArgumentException("Notification $item is not supported.")
        }
    }

    fun buildNotificationItem(notification: NotificationItem.TitleActivity): NotificationTitleModel_ =
      NotificationTitleModel_().apply {
          // Epoxy diffs by this id, so activityId must be unique within the list.
          id(notification.activityId)
          notification(notification)
          // These three listeners read the notification bound to the model, so they use whatever
          // the row shows when clicked.
          onItemClickListener { model, _, _, _ -> handleNotificationClick(model.notification()) }
          onExtraActionsClickListener { model, _, _, _ -> handleNotificationClick(model.notification()) }
          onPostItemReactionsClickListener { model, _, _, _ -> handleNotificationClick(model.notification()) }
          // Reactions and likes use the captured notification, not the model's.
          onEmojiReactionSelectedListener { _, stub, _ ->
              notificationsViewModel.postItemEmojiReaction(notification, stub)
          }
          onLikeCommentChangedListener { _, _, _, _ ->
              notificationsViewModel.postCommentLike(notification)
          }
      }

    fun buildFollowItem(notification: NotificationItem.UserActivity): NotificationSimpleViewModel_ =
      NotificationSimpleViewModel_().apply {
          id(notification.activityId)
          notification(notification)
          onItemClickListener { model, _, _, _ -> handleNotificationClick(model.notification()) }
          // Follow clicks take the same route as row clicks, so they open the profile.
          onFollowClickListener { model, _, _, _ -> handleNotificationClick(model.notification()) }
      }

    /**
     * Callers pass a title slug. The view model fetches the title before opening it.
     */
    fun openTitle(titleId: String) {
        notificationsViewModel.fetchAndOpenTitle(titleId)
    }
}
