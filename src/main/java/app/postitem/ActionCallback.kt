/*
 * Runs one of many unrelated UI, analytics, navigation and setup actions through a single
 * function-typed object, chosen by an integer fixed at construction. Each call casts target, and
 * arg where used, to the types that action expects, so a mismatch throws ClassCastException at
 * call time. The result depends on the branch: Unit for pure side effects, or a built object, list
 * or Boolean that the caller consumes. Values 0 to 28 pick their own branch, and any other value,
 * including negatives, falls through to the sign-up error handling at the end.
 */
package app.postitem

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.App
import co.jaltavo.app.R
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.analytics.events.ContentState
import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.common.FilterType
import co.jaltavo.app.core.model.titles.Attribution
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.users.User
import app.navigation.Direction
import app.navigation.EventSink as ToFlowNavigatable
import co.jaltavo.app.core.ui.BaseBindingActivity
import co.jaltavo.app.core.ui.addView.BannerAdView
import co.jaltavo.app.core.ui.content.BaseContentFragment
import co.jaltavo.app.core.ui.dialog.CountryDialog
import co.jaltavo.app.core.ui.extensions.vibrate
import co.jaltavo.app.core.ui.postitem.PostActionView
import co.jaltavo.app.core.ui.postitem.PostItemView
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup.Reactions
import co.jaltavo.app.core.ui.streamingproviders.ProvidersDialogParams
import co.jaltavo.app.core.ui.streamingproviders.StreamingProvidersBottomSheet
import co.jaltavo.app.core.ui.streamingproviders.StreamingProvidersView
import co.jaltavo.app.feature.badge.ui.BadgeDialogFragment
import co.jaltavo.app.feature.badge.ui.BadgeListViewModel
import co.jaltavo.app.feature.copypaste.ui.finish.FinishFragment
import co.jaltavo.app.feature.discover.ui.DiscoverFragment
import co.jaltavo.app.feature.friends.detail.GameDetailFragment
import co.jaltavo.app.feature.main.ui.main.MainActivity
import co.jaltavo.app.feature.main.ui.thanksto.QueuedThanksToDialog
import co.jaltavo.app.feature.main.ui.titlepreview.TitlePreviewData
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitlePreviewView
import co.jaltavo.app.feature.main.ui.users.ReportUserViewModel
import co.jaltavo.app.feature.main.ui.users.SearchUsersListFragment
import co.jaltavo.app.feature.splash.country.CountryFragment
import co.jaltavo.app.feature.streamingproviders.ui.StreamingProvidersViewModel
import co.jaltavo.app.feature.updates.ui.adapter.FeedAdapter
import co.jaltavo.app.feature.updates.ui.adapter.PostItemClickListener
import co.jaltavo.app.feature.updates.ui.adapter.UpdatesFeedAdapter
import co.jaltavo.app.feature.welcome.ui.linksent.LinkSentFragment
import co.jaltavo.app.feature.welcome.ui.profile.toptitles.TopTitlesFragment
import co.jaltavo.app.feature.welcome.ui.signon.SignOnEmailState
import co.jaltavo.app.feature.welcome.ui.signup.SignUpEmailViewModel
import app.country.SpannableState
import app.users.ui.UserListFragment2
import com.google.android.material.tabs.TabLayoutMediator
import ui.useritem.UserItemViewModel
import commentmodel.CommentEditRequest
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import co.jaltavo.app.core.ui.extensions.restartApp
import co.jaltavo.app.core.ui.postitem.PostItemData2

/**
 * A single callback that runs one of several actions on [target], chosen by [action].
 */
class ActionCallback(
    val target: Any,
    val action: Int,
) : (Any?) -> Any? {
    /**
     * The when is an expression, so each branch's last line is the returned value; branches ending
     * in Unit only report that their side effect ran.
     */
    override fun invoke(arg: Any?): Any? = when (action) {
        0 -> {
            target as PostActionView
            // The chosen reaction's icon replaces the like icon, and clearing the tint keeps the
            // icon's own colours from being tinted over.
            val emoji = arg as Reactions
            target.binding.likeButton.setIconResource(emoji.reactionIconResource)
            target.binding.likeButton.iconTint = null
            target.onEmojiSelected?.invoke(emoji)
            Unit
        }

        1 -> {
            target as PostItemView
            val emoji = arg as Reactions

            target.binding.thirdButton.setIconResource(emoji.reactionIconResource)
            target.binding.thirdButton.iconTint = null
            target.binding.thirdButton.backgroundTintList = target.defaultIconTint

            // The listener receives the reaction together with the feed item this view is bound
            // to, and is skipped when unset.
            target.emojiReactionListener?.invoke(
                emoji,
                target.itemData.feedItem,
            )
            // Vibration happens only when the view has a context.
            target.context?.let {
                it.vibrate(25L, 10)
            }
            Unit
        }

        2 -> {
            target as CountryFragment
            val dialog = arg as CountryDialog
            // Preselects the country from the fragment's arguments and routes the dialog's
            // selection back to the fragment before returning the same dialog.
            dialog.selectedCountry = target.args.country
            dialog.listener = CountryDialog.SelectionListener(target::onCountrySelected)
            dialog
        }

        3 -> {
            target as UserListFragment2
            (arg as List<User>).map { user ->
                val model = UserItemViewModel()
                model.id(user.id)
                model.user(user)
                model.showFollowButton(false)
                model.onUserClick { target.onUserClick(user) }
                model
            }
        }

        4 -> {
            target as App
            val application = arg as KoinApplication
            // The Android context is registered before the app's modules are loaded into the Koin
            // application.
            application.androidContext(target)
            application.modules(target.modules)
            Unit
        }

        5 -> {
            val value = arg as Boolean
            target as BaseBindingActivity<*>
            // With value true the bottom navigation is hidden whatever its state; with value false
            // it is shown only if currently hidden, so a visible bar gets no call.
            if (!target.bottomNavVisible || value) {
                target.setBottomNavVisible(!value, true)
            }
            Unit
        }

        6 -> {
            target as BannerAdView
            // The ad player's start, as BannerAdView's own onAdStart handler does it.
            target.adStarted = true
            // The branch returns whatever showVideoAndLogImpression returns.
            target.showVideoAndLogImpression()
        }

        7 -> {
            target as BaseContentFragment<*>
            // Because of type erasure the cast checks only that arg is a List; element types are
            // not checked here.
            target.mapItems(arg as List<Nothing>)
        }

        8 -> {
            target as Context
            val newState = arg as SpannableState
            // Fills the passed state with texts from raw resource ids and the session-expired
            // message, hides it, and attaches a click action that restarts the app; the same state
            // object is returned.
            newState.text = target.getString(2132017403)
            newState.spannedText = SpannableString.valueOf(target.getString(ErrorType.SESSION_EXPIRED.messageRes))
            newState.visible = false
            newState.otherRange = Pair(
                target.getString(2132017765),
                View.OnClickListener { target.restartApp() },
            )
            newState
        }

        9 -> {
            target as StreamingProvidersView

            // The more-platforms event is logged at once, while a fresh platform-event builder
            // travels inside the dialog parameters unbuilt.
            val morePlatformsEvent = target.eventReporter.createEvent(AnalyticsEvent.MORE_PLATFORMS).build()
            AnalyticsTracker.logEvent(morePlatformsEvent)

            val params = ProvidersDialogParams(
                target.items,
                target.eventReporter.createEvent(AnalyticsEvent.PLATFORM),
            )

            // Requires the view to sit inside a fragment, whose child fragment manager then hosts
            // the bottom sheet.
            val fragmentManager = FragmentManager.findFragment<Fragment>(target).childFragmentManager
            val dialog = StreamingProvidersBottomSheet()
            val bundle = Bundle()
            // The parameters reach the sheet only through its arguments bundle under the key
            // params.
            bundle.putParcelable("params", params)
            dialog.arguments = bundle
            dialog.show(fragmentManager, "StreamingProvidersBottomSheetFragment")
            Unit
        }

        10 -> {
            val view = arg as View
            (target as PostItemClickListener).onClick(view)
            Unit
        }

        11 -> {
            target as BadgeDialogFragment
            val logDurationMs = arg as Long
            // Returns an end event for the badge dialog carrying the given duration and the
            // badge's id; it is built here but not logged.
            val builder = ReportingEventBuilder(AnalyticsNamespace.BADGE_DIALOG, AnalyticsEvent.END)
            builder.setDurationMs(logDurationMs)
            builder.contentId = target.badge.id
            builder.build()
        }

        12 -> {
            target as BadgeListViewModel
            // Replaces the whole badge list with the given one.
            target.mutableBadges.value = arg as List<Nothing>
            Unit
        }

        13 -> {
            val activity = (target as FinishFragment).requireActivity()
            (activity as? ToFlowNavigatable)?.send(Direction.CopyPasteFinishDirection)
            Unit
        }

        14 -> {
            val title = arg as Title?
            val navigatable = (target as DiscoverFragment).requireContext() as ToFlowNavigatable
            // A null title throws at the non-null assertion, so callers must pass a title.
            navigatable.send(Direction.TitleReviewDirection(title!!))
            Unit
        }

        15 -> {
            val builder = arg as ReportingEventBuilder
            // Mutates the caller's builder so its event carries the detail type as content id.
            builder.contentId = (target as GameDetailFragment).args.detailType
            Unit
        }

        16 -> {
            val directions = arg as NavDirections?
            target as NavHostFragment
            val navController = target.findNavController()
            // Directions must be non-null; the assertion throws before navigation otherwise.
            navController.navigate(directions!!)
            Unit
        }

        17 -> {
            target as CommentEditRequest

            (arg as FeedItem).copy(
                content = target.text,
            )
        }

        18 -> {
            target as QueuedThanksToDialog
            val pagerAdapter = QueuedThanksToDialog.ThanksToPagerAdapter(
                arg as Attribution,
                target.onUserClickListener,
                target,
            )
            // The pager needs its adapter before TabLayoutMediator.attach, which throws if the
            // ViewPager2 has no adapter.
            target.binding.pager.adapter = pagerAdapter

            TabLayoutMediator(
                target.binding.tabLayout,
                target.binding.pager,
                TabLayoutMediator.TabConfigurationStrategy(target::configureTab),
            ).attach()
            Unit
        }

        19 -> {
            val commentsState = arg as ContentState<PostItemData2>?
            target as MediatorLiveData<TitlePreviewData>
            val current = target.value
            // When the live data holds no value yet, nothing is posted and commentsState is not
            // checked; otherwise a null commentsState throws at the assertion.
            if (current != null) target.value = current.copy(commentsState = commentsState!!)
            Unit
        }

        20 -> {
            val event = arg as AnalyticsEvent
            target as TitlePreviewView
            // Returns an unbuilt title builder marked with type poster, so the caller can still
            // add fields before building.
            val builder = ReportingEventBuilder(AnalyticsNamespace.TITLE, event)
            builder.setTitleCard(target.title, target.hasComments)
            builder.type = "poster"
            builder
        }

        21 -> {
            target as SearchUsersListFragment
            arg as ReportingEventBuilder

            // The searched user's handle fills both the source user and content fields of the
            // caller's builder.
            arg.sourceUserId = target.userHandle
            arg.contentId = target.userHandle
            Unit
        }

        22 -> {
            target as ReportUserViewModel
            // Posts a raw resource id as the result event.
            target.resultEvent.value = 2132017853
            Unit
        }

        23 -> {
            target as StreamingProvidersViewModel

            // Keeps only streaming-provider filters that have an image URL; from a genre filter, a
            // provider without an image and a provider with one, only the last remains.
            val updatedList = (arg as List<Filter>)
                .filter { filter ->
                    filter.type == FilterType.STREAMING_PROVIDER && filter.imageUrl != null
                }
            target.providers.value = updatedList
            Unit
        }

        24 -> {
            target as Filter
            (arg as Filter) == target
        }

        25 -> {
            target as FeedAdapter
            target.wantToJoinDiscord(arg as Boolean)
            Unit
        }

        26 -> {
            target as UpdatesFeedAdapter
            target.onWantToJoinDiscord(arg as Boolean)
            Unit
        }

        27 -> {
            target as LinkSentFragment
            // Puts the directions into the view model's pending event rather than navigating from
            // the fragment.
            target.viewModel.pendingEvent.value = ActionOnlyNavDirections(R.id.linkHelpFragment)
            Unit
        }

        28 -> {
            target as TopTitlesFragment
            // Navigates at once through the fragment's own NavController.
            target.findNavController().navigate(ActionOnlyNavDirections(R.id.splashFragment))
            Unit
        }

        else -> {
            val errorType = arg as ErrorType
            target as SignUpEmailViewModel
            // A failed sign-up submit is tracked for every error type before the type is examined.
            val builder = ReportingEventBuilder(AnalyticsNamespace.SIGN_UP, AnalyticsEvent.SUBMIT)
            builder.setResult(EventResult.FAILED)
            target.trackEvent(builder.build())
            // Only EMAIL_IN_USE shows its message in the state and returns true; every other error
            // returns false and leaves the state unchanged.
            if (errorType == ErrorType.EMAIL_IN_USE) {
                val message = target.stringProvider.getString(errorType.messageRes)
                target.mutableState.value = SignOnEmailState(message)
                true
            } else {
                false
            }
        }
    }
}
