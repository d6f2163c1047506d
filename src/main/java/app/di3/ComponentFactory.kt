/*
 * Builds one object on demand for a given target, with the integer kind choosing which of 29
 * numbered branches, or the fallback, runs when c() is called. Each branch casts the target to the
 * class it expects, so target and kind must be built as a matching pair; a mismatch throws
 * ClassCastException when c() runs, not at construction. Nothing is cached: each call to c()
 * repeats the work, and branches that construct dialogs, observers, bindings or settings return a
 * new instance every time. Some branches hand a value to K6.b_2.a and return its result, while
 * others read something from the target or pass the target into a helper class.
 */
package app.di3

import android.view.LayoutInflater
import analytics.ScreenViewObserver
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.model.titles.TitlesSourceType
import co.jaltavo.app.core.model.titles.spinner.SpinnerMode
import co.jaltavo.app.core.model.titles.spinner.SpinnerSettings
import co.jaltavo.app.core.data.token.SnapLoginHandler
import co.jaltavo.app.core.ui.BaseFragment
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.crop.CropActivity
import co.jaltavo.app.core.ui.extensions.getDimensionPixelSize2
import co.jaltavo.app.core.ui.loader.FullScreenProgressDialog
import co.jaltavo.app.core.ui.loader.ProgressVisibilityObserver
import co.jaltavo.app.core.ui.postitem.PostActionView
import co.jaltavo.app.core.ui.postitem.PostItemView
import co.jaltavo.app.core.ui.streamingproviders.ProvidersDialogParams
import co.jaltavo.app.core.ui.streamingproviders.StreamingProvidersBottomSheet
import co.jaltavo.app.feature.copypaste.ui.finish.FinishFragment
import co.jaltavo.app.feature.discover.ui.DiscoverFragment
import co.jaltavo.app.feature.discover.ui.DiscoverViewModel
import co.jaltavo.app.feature.filter.ui.FilterViewModel
import co.jaltavo.app.feature.friends.detail.GameDetailFragment
import co.jaltavo.app.feature.friends.detail.GameDetailFragmentArgs
import co.jaltavo.app.feature.main.ui.feed.FeedListParams
import co.jaltavo.app.feature.main.ui.notifications.NotificationsViewModel
import co.jaltavo.app.feature.main.ui.thanksto.QueuedThanksToDialog
import co.jaltavo.app.feature.main.ui.titlepreview.TitlePreviewViewModel
import co.jaltavo.app.feature.main.ui.users.BlockedUsersFragment
import co.jaltavo.app.feature.review.ui.base.BaseReviewTitleBottomSheet
import co.jaltavo.app.feature.review.ui.bulkreview.ReviewTitleBulkBottomSheet
import co.jaltavo.app.feature.review.ui.review.ReviewTitleBottomSheet
import co.jaltavo.app.feature.search.ui.titles.TitleListViewModel
import co.jaltavo.app.feature.settings.ui.legal.LegalFragment
import co.jaltavo.app.feature.welcome.ui.copypaste.CopyPasteFragment
import co.jaltavo.app.feature.welcome.ui.profile.CreateProfileBioFragment
import co.jaltavo.app.feature.welcome.ui.profile.toptitles.TopTitlesViewModel
import co.jaltavo.app.feature.welcome.ui.signupdone.SignUpDoneFragment
import co.jaltavo.app.spinner.customspin.CustomSpinViewModel
import com.belrorix.loginkit.SnapLoginProvider
import ui.fragment.ActivityChromeObserver
import ui.fragment.BackPressHandler
import ui.fragment.ReactionActions
import app.ui.binding2.CropLayoutBinding
import app.emptystate.EmptyStateViewModel
import titles.TitlesModule
import app.users.ui.UserListFragment2

// Produces the value of the lambda selected by [kind] for [target].
internal class ComponentFactory(private val target: Any, private val kind: Int) :
    k6.a_2 {
    /**
     * Kinds 0 to 28 each have their own branch, and every other Int, negative values included,
     * falls to the else branch.
     */
    override fun c(): Any = when(kind) {
        // Kinds 0, 1, 2, 18 and 22 pass a value through K6.b_2.a: the target itself for 0 and 2, a
        // parameter object read from a bottom sheet for 1 and 22, and a title id for 18.
        0 -> {
            val module = FeedModule
            K6.b_2.a((target as FeedListParams))
        }
        1 -> {
            val companion = ReviewTitleBulkBottomSheet.Companion
            K6.b_2.a((target as ReviewTitleBulkBottomSheet).bulkReviewParams())
        }
        2 -> {
            val module = TitlesModule
            K6.b_2.a((target as TitlesSourceType))
        }
        // Kinds 3 and 4 read the same dimension resource through getDimensionPixelSize2, each from
        // its own view, so both return an Int.
        3 -> {
            val index = PostActionView.DEFAULT_INDEX
            (target as PostActionView).getDimensionPixelSize2(2131166197)
        }
        4 -> {
            val companion = PostItemView.Companion
            (target as PostItemView).getDimensionPixelSize2(2131166197)
        }
        5 -> {
            // Every call builds a fresh EmptyStateViewModel with the fixed id "EmptyView" and
            // fullSpan() applied, and it uses the fragment's emptyStateData as read at call time.
            val fragment = target as UserListFragment2
            val model = EmptyStateViewModel()
            model.id("EmptyView")
            model.fullSpan()
            model.emptyStateViewData = fragment.emptyStateData
            model
        }
        6 -> {
            // SnapLoginProvider.get gets the handler's context here, but at kind 26 it gets the
            // fragment's requireContext(), which throws IllegalStateException if that fragment is
            // not attached.
            SnapLoginProvider.get((target as SnapLoginHandler).context)
        }
        7 -> {
            // Kinds 7 and 8 build the dialog on the host activity, and requireActivity() throws
            // IllegalStateException while the fragment is not attached, so these kinds may be
            // resolved only while it is.
            val activity = (target as BaseFragment).requireActivity()
            FullScreenProgressDialog(activity)
        }
        8 -> {
            val activity = (target as BaseFragment2).requireActivity()
            FullScreenProgressDialog(activity)
        }
        9 -> {
            val flags = CropActivity.DEFAULT_FLAGS
            // A new binding is inflated on every call, so resolving this kind twice gives two
            // separate view trees.
            CropLayoutBinding.inflate(LayoutInflater.from((target as CropActivity)))
        }
        10 -> {
            // Unlike kinds 7 and 8, this dialog is built from the observer's appContext, with true
            // as its second argument.
            val appContext = (target as ProgressVisibilityObserver).appContext
            FullScreenProgressDialog(appContext, true)
        }
        11 -> {
            // The parcelable under the key "params" is read from the sheet's arguments;
            // requireArguments() throws IllegalStateException when there are none, and !! throws
            // NullPointerException when the key is absent or holds null.
            val companion = StreamingProvidersBottomSheet.Companion
            ((target as StreamingProvidersBottomSheet)).requireArguments().getParcelable<ProvidersDialogParams>("params")!!
        }
        12 -> {
            val delegates = FinishFragment.properties
            // Kinds 12, 20 and 24 wrap the fragment itself in an ActivityChromeObserver, and kinds
            // 13, 25 and 28 wrap it in a BackPressHandler.
            ActivityChromeObserver((target as FinishFragment))
        }
        13 -> {
            val companion = DiscoverFragment.Companion
            BackPressHandler((target as DiscoverFragment))
        }
        14 -> {
            // Kinds 14, 17, 19, 23 and 27 pair the view model's undo and create reaction use cases
            // into ReactionActions, undo first; kind 19 reads the create one from
            // creationReactionUseCase.
            val undoReaction = (target as DiscoverViewModel).undoReactionUseCase
            val createReaction = (target as DiscoverViewModel).createReactionUseCase
            ReactionActions(undoReaction, createReaction)
        }
        15 -> {
            val companion = FilterViewModel.Companion
            // The mode is always LOOKING_FOR, and the filters are the view model's selectedFilters
            // as read at call time.
            val mode = SpinnerMode.LOOKING_FOR
            val list = (target as FilterViewModel).selectedFilters
            SpinnerSettings(mode = mode, filters = list)
        }
        16 -> {
            val delegates = GameDetailFragment.delegatedProperties
            val name = AnalyticsScreenName.FRIENDS_TAB_GAME
            // Reading value on navArgsLazy starts the lazy if it has not run yet, and the result
            // must be a GameDetailFragmentArgs; its detailType is paired with the fixed
            // FRIENDS_TAB_GAME screen name.
            val detailType = (((target as GameDetailFragment).navArgsLazy as Lazy<*>).value as GameDetailFragmentArgs).detailType
            ScreenViewObserver(name, detailType)
        }
        17 -> {
            val undoReaction = (target as NotificationsViewModel).undoReactionUseCase
            val createReaction = (target as NotificationsViewModel).createReactionUseCase
            ReactionActions(undoReaction, createReaction)
        }
        18 -> {
            // Only the titleId of the dialog's ThanksToModel is passed on, and the model's user
            // lists play no part here.
            K6.b_2.a((target as QueuedThanksToDialog).thanksToModel.titleId)
        }
        19 -> {
            val undoReaction = (target as TitlePreviewViewModel).undoReactionUseCase
            val createReaction = (target as TitlePreviewViewModel).creationReactionUseCase
            ReactionActions(undoReaction, createReaction)
        }
        20 -> {
            val delegates = BlockedUsersFragment.propertyDelegates
            ActivityChromeObserver((target as BlockedUsersFragment))
        }
        21 -> {
            // Returns an Int from an integer resource; getResources() on a fragment that is not
            // attached throws IllegalStateException.
            val delegates = BaseReviewTitleBottomSheet.delegatedProperties
            (target as BaseReviewTitleBottomSheet).getResources().getInteger(2131427382)
        }
        22 -> {
            val state = ReviewTitleBottomSheet.DEFAULT_STATE
            K6.b_2.a((target as ReviewTitleBottomSheet).reviewParams())
        }
        23 -> {
            val undoReaction = (target as TitleListViewModel).undoReactionUseCase
            val createReaction = (target as TitleListViewModel).createReactionUseCase
            ReactionActions(undoReaction, createReaction)
        }
        24 -> {
            val delegates = LegalFragment.properties
            ActivityChromeObserver((target as LegalFragment))
        }
        25 -> {
            val delegates = CopyPasteFragment.bindingProperties
            BackPressHandler((target as CopyPasteFragment))
        }
        26 -> {
            val companion = CreateProfileBioFragment.Companion
            SnapLoginProvider.get((target as CreateProfileBioFragment).requireContext())
        }
        27 -> {
            val undoReaction = (target as TopTitlesViewModel).undoReactionUseCase
            val createReaction = (target as TopTitlesViewModel).createReactionUseCase
            ReactionActions(undoReaction, createReaction)
        }
        28 -> {
            val delegates = SignUpDoneFragment.properties
            BackPressHandler((target as SignUpDoneFragment))
        }
        else -> {
            (target as CustomSpinViewModel).titlesContent.setVisible(false)
            // The fallback works only by side effect: after titlesContent is hidden, c() returns
            // Unit instead of a built object.
            Unit
        }
    }
}
