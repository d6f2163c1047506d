/*
 * Routes every click through one listener to one of 28 numbered actions, or to a fallback for any
 * other number. Each action is chosen by `kind`, and `target` is cast to the type that action
 * needs. If the two do not match, the cast throws. Any `kind` outside 0 to 27 finishes a
 * `WebViewActivity`. Most actions hand off to the target at once, by calling a method, clicking a
 * child view or navigating. The queue buttons, the reaction popups and the date picker do their
 * work here.
 */
package app.ui.clicks

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import app.country.OptionsBottomSheet
import app.navigation.EventSink
import app.navigation.FlowAction
import app.ui.binding2.PostItemBinding
import app.ui.binding2.TitlePreviewCommentsBinding

import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTab
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.swipewithfriends.GameType
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.core.ui.buttons.QueueMiniButton
import co.jaltavo.app.core.ui.buttons.QueueRatingButton
import co.jaltavo.app.core.ui.content.BaseContentFragment
import co.jaltavo.app.core.ui.expandabletextview.ExpandableTextView
import co.jaltavo.app.core.ui.extensions.restartApp
import co.jaltavo.app.core.ui.extensions.vibrate
import co.jaltavo.app.core.ui.extensions.fadeOutAndReplace
import co.jaltavo.app.core.ui.extensions.getDimensionPixelSize
import co.jaltavo.app.core.ui.postitem.PostActionView
import co.jaltavo.app.core.ui.postitem.PostItemView
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup
import co.jaltavo.app.core.ui.titlepreview.TitlePreviewCommunityComments
import co.jaltavo.app.core.ui.titles.SimilarTitleItemView
import co.jaltavo.app.core.ui.titles.TopTitleItemView
import co.jaltavo.app.core.ui.users.UserListFragment
import co.jaltavo.app.core.ui.webview.WebViewActivity
import co.jaltavo.app.feature.badge.ui.BadgeDialogFragment
import co.jaltavo.app.feature.badge.ui.unlock.BadgeUnlockedViewModel
import co.jaltavo.app.feature.copypaste.ui.swap.SwapTitleBottomSheet
import co.jaltavo.app.feature.copypaste.ui.swap.SwapTitleViewModel
import co.jaltavo.app.feature.discover.ui.DiscoverFragment
import co.jaltavo.app.feature.friends.detail.GameDetailFragment
import co.jaltavo.app.feature.main.ui.notifications.CommentNotificationView
import co.jaltavo.app.feature.main.ui.notifications.MediaNotificationView
import co.jaltavo.app.feature.main.ui.titlepreview.TitlePreviewFragment
import co.jaltavo.app.feature.main.ui.users.BlockedUsersFragment
import co.jaltavo.app.feature.main.ui.users.SearchUsersFragment
import co.jaltavo.app.feature.search.ui.titles.TitleListFragment
import co.jaltavo.app.feature.streamingproviders.ui.StreamingProvidersFragment
import co.jaltavo.app.swipewithfriends.soloswipe.SoloSwipeFragment
import co.jaltavo.app.swipewithfriends.soloswipe.SoloSwipeNavigation

import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.internal.CheckableImageButton

/**
 * `target` is held as `Any?` and is only given a type inside each branch. `kind` is fixed at
 * construction, so one instance always performs the same action.
 */
class ClickDispatcher(val target: Any?, val kind: Int) : View.OnClickListener {
  /**
   * The clicked `view` is used only by kinds 4, 6 and 7. Every other branch acts on `target`
   * alone.
   */
  override fun onClick(view: View) {
    when (kind) {
      0 -> {
        val button = target as QueueMediaButton
        val queueState = button.queueState
        // A null state has a null `toggleState`, so it skips this branch and the next one, and
        // falls through to the menu.
        if (queueState?.toggleState != null) {
          // The state has a direct counterpart, so switch without showing the menu
          button.setQueueState(queueState.toggleState)
          // Listeners get the state the button holds after the set, not the `toggleState` value
          // that was passed in.
          button.queueState?.let { current -> button.onQueueStateChanged?.invoke(current) }
          button.context?.let { it.vibrate(25L, 10) }
        } else if (queueState?.toggleState == null && button.canUnqueue &&
          queueState == QueueMediaButton.QueueState.QUEUED
        ) {
          // Removing from the queue without a menu happens only when `canUnqueue` is set and the
          // state is exactly QUEUED. Any other state with no counterpart opens the menu.
          val newState = QueueMediaButton.QueueState.NOT_QUEUED
          button.setQueueState(newState)
          if (button.queueState != null) {
            button.onQueueStateChanged?.invoke(newState)
          }
          button.context?.let { it.vibrate(25L, 10) }
        } else if (queueState?.toggleState == null) {
          val popupMenu = PopupMenu(button.context, button, Gravity.RELATIVE_LAYOUT_DIRECTION)
          popupMenu.inflate(2131689473)
          // If the menu is not a `MenuBuilder`, the popup still shows, but icons are not forced
          // visible and no entry is hidden.
          val menuBuilder = popupMenu.menu as? MenuBuilder
          if (menuBuilder != null) {
            menuBuilder.setOptionalIconsVisible(true)
            // When `queueState` is null, no `menuItemId` matches, so every entry stays visible.
            for (item in menuBuilder.visibleItems) {
              // Hide the entry matching the current state
              item.isVisible = button.queueState?.menuItemId != item.itemId
              // The inset pads each icon on the left and right only, with zero on top and bottom.
              val inset = button.resources.getDimension(2131166188).toInt()
              item.icon?.let { icon -> item.icon = InsetDrawable(icon, inset, 0, inset, 0) }
            }
          }
          popupMenu.setOnMenuItemClickListener { menuItem -> button.onMenuItemClicked(menuItem) }
          popupMenu.show()
        }
      }
      1 -> {
        // Unlike kind 0, this button always opens the menu, with no direct toggle.
        val button = target as QueueMiniButton
        val popupMenu = PopupMenu(button.context, button, Gravity.RELATIVE_LAYOUT_DIRECTION)
        popupMenu.inflate(2131689474)
        val menuBuilder = popupMenu.menu as? MenuBuilder
        if (menuBuilder != null) {
          menuBuilder.setOptionalIconsVisible(true)
          for (item in menuBuilder.visibleItems) {
            // Hide the entry matching the current state
            item.isVisible = button.queueState?.menuItemId != item.itemId
            val inset = button.resources.getDimension(2131166188).toInt()
            item.icon?.let { icon -> item.icon = InsetDrawable(icon, inset, 0, inset, 0) }
            // Only this one entry is retitled. It gets one string when the state is WATCHED and
            // another for every other state, including null.
            if (item.itemId == 2131363310) {
              item.title = if (button.queueState == QueueMiniButton.QueueState.WATCHED) {
                button.context.getString(2132017649)
              } else {
                button.context.getString(2132017648)
              }
            }
          }
        }
        popupMenu.setOnMenuItemClickListener { menuItem -> button.onMenuItemClicked(menuItem) }
        popupMenu.show()
      }
      2 -> {
        QueueRatingButton.onButtonClicked(target as QueueRatingButton)
      }
      3 -> {
        (target as OptionsBottomSheet).dismiss()
      }
      // Forwards the same clicked view to another listener. A null target is allowed and does
      // nothing.
      4 -> {
        (target as View.OnClickListener?)?.onClick(view)
      }
      5 -> {
        ExpandableTextView.onTextClicked(target as ExpandableTextView)
      }
      6 -> {
        val actionView = target as PostActionView
        val reactions = PostReactionsPopup(actionView.context) { reaction ->
          actionView.onEmojiSelected?.invoke(reaction)
        }
        // `measure(0, 0)` measures the popup without size limits, so `measuredHeight` is known
        // before it is shown.
        reactions.contentView.measure(0, 0)
        val offset = actionView.getDimensionPixelSize(R.dimen.single_margin_padding_smallest)
        val xOffset = actionView.getDimensionPixelSize(R.dimen.double_margin_padding_larger)
        // For example, a popup 120 px tall, a 48 px view and a 4 px offset give 172. The popup
        // then ends 4 px above the view instead of opening below it.
        val yOffset = reactions.contentView.measuredHeight + view.height + offset
        // The x shift undoes the view's x within its parent, then moves a further `xOffset` left.
        // A view at x 200 with a 16 px `xOffset` moves the popup 216 px left.
        reactions.showAsDropDown(view, -(view.x.toInt() + xOffset), -yOffset)
      }
      7 -> {
        val view2 = target as PostItemView
        val reactions = PostReactionsPopup(view2.context) { reaction ->
          view2.onReactionSelected(reaction)
        }
        // Same placement as kind 6, but the chosen reaction goes to the item view's own handler
        // rather than an optional callback.
        reactions.contentView.measure(0, 0)
        val offset = view2.getDimensionPixelSize(R.dimen.single_margin_padding_smallest)
        val xOffset = view2.getDimensionPixelSize(R.dimen.double_margin_padding_larger)
        val yOffset = reactions.contentView.measuredHeight + view.height + offset
        reactions.showAsDropDown(view, -(view.x.toInt() + xOffset), -yOffset)
      }
      8 -> {
        (target as PostItemBinding).fifthButton.fadeOutAndReplace(
          (target as PostItemBinding).bodyText
        )
      }
      9 -> {
        (target as BaseContentFragment<*>).contentLiveData.refresh()
      }
      10 -> {
        (target as Context).restartApp()
      }
      11 -> {
        (target as SimilarTitleItemView).binding.actionButton.performClick()
      }
      12 -> {
        (target as TopTitleItemView).binding.miniButton.performClick()
      }
      13 -> {
        // `requireActivity` throws if the fragment is detached. An activity that is not an
        // `EventSink` gets nothing sent.
        val eventSink = (target as UserListFragment).requireActivity() as? EventSink
        eventSink?.send(FlowAction.ToggleOnAction(flag = false))
      }
      14 -> {
        (target as BadgeDialogFragment).setResult(EventResult.SUCCESS)
        // The result is set to success before this check, so it is reported whether or not the
        // badge is toggled.
        if (((target as BadgeDialogFragment).shouldToggle.value as Boolean)) {
          ((target as BadgeDialogFragment).viewModelLazy.value as BadgeUnlockedViewModel).toggleBadge((target as BadgeDialogFragment).badge)
        }
        (target as BadgeDialogFragment).dismiss()
      }
      15 -> {
        ((target as SwapTitleBottomSheet).viewModel as SwapTitleViewModel).items.refresh()
      }
      16 -> {
        // The search event is logged before navigating, with its tab set to search titles.
        val builder = ReportingEventBuilder(AnalyticsNamespace.SEARCH, AnalyticsEvent.SEARCH)
        builder.tab = AnalyticsTab.SEARCH_TITLES
        val reportingEvent = builder.build()
        AnalyticsTracker.logEvent(reportingEvent)
        (target as DiscoverFragment).findNavController().navigate(ActionOnlyNavDirections(2131362700))
      }
      17 -> {
        (target as GameDetailFragment).findNavController().navigateUp()
      }
      18 -> {
        (target as MediaNotificationView).binding.mediaButton.performClick()
      }
      19 -> {
        (target as CommentNotificationView).binding.mediaButton.performClick()
      }
      20 -> {
        // The preview's close leaves the screen, as its back button does
        (target as TitlePreviewFragment).findNavController().navigateUp()
      }
      21 -> {
        Toast.makeText(
          (target as BlockedUsersFragment).requireContext(),
          "Feature not yet implemented", Toast.LENGTH_LONG
        ).show()
      }
      22 -> {
        (target as SearchUsersFragment).findNavController().popBackStack()
      }
      23 -> {
        (target as TitleListFragment).findNavController().navigate(ActionOnlyNavDirections(2131362677))
      }
      24 -> {
        (target as StreamingProvidersFragment).viewModel.close()
      }
      25 -> {
        (target as SoloSwipeFragment).findNavController().navigate(
          SoloSwipeNavigation.toWithFriends(
            if ((target as SoloSwipeFragment).args.isSignUpFlow) {
              // The sign-up flow starts a timed solo game, and any other entry starts the default
              // one. The same flag is passed on so the next screen knows the flow.
              GameType.Solo.TimedSolo()
            } else {
              GameType.Solo.DefaultSolo
            },
            (target as SoloSwipeFragment).args.isSignUpFlow
          )
        )
      }
      26 -> {
        // These steps run in a fixed order. The confirm button follows the current selection, then
        // the header toggle flips, then the mode changes, then the description and the shown
        // fragment are updated to match.
        val picker = target as MaterialDatePicker<*>
        // Material's own header-toggle listener, merged here by R8: its members are private, hence reflection.
        fun field(name: String) = MaterialDatePicker::class.java.getDeclaredField(name).apply { isAccessible = true }
        fun method(name: String, vararg types: Class<*>) = MaterialDatePicker::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }
        // All private members are looked up by name on `MaterialDatePicker`. `getDeclaredField`
        // throws if a name is absent.
        val toggleButton = field("headerToggleButton").get(picker) as CheckableImageButton
        (field("confirmButton").get(picker) as Button).isEnabled = (method("getDateSelector").invoke(picker) as DateSelector<*>).isSelectionComplete
        // The toggle button's checked state flips before `inputMode` changes, so the later
        // description update reads the new check state.
        toggleButton.toggle()
        // Switch between the two input modes
        field("inputMode").setInt(picker, if (field("inputMode").getInt(picker) == 1) 0 else 1)
        // Refreshes the toggle's accessibility description for its new checked state.
        method("updateToggleContentDescription", CheckableImageButton::class.java).invoke(picker, toggleButton)
        // Rebuilds the picker's content so the mode just set is the one displayed.
        method("startPickerFragment").invoke(picker)
      }
      // Like kind 8, the button fades out and the comment text takes its place.
      27 -> {
        (target as TitlePreviewCommentsBinding).buttonPostItemSpoiler.fadeOutAndReplace(
          (target as TitlePreviewCommentsBinding).textViewPostItemComment
        )
      }
      else -> {
        (target as WebViewActivity).finish()
      }
    }
  }
}
