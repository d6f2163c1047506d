/*
 * Wraps one of seven UI or preference operations as a no-argument function. In invoke, kind picks
 * the branch, and target and payload are cast to whatever that branch expects. A kind paired with
 * the wrong objects therefore throws ClassCastException only when invoked, not when constructed.
 * The kind-1 branch returns the new image view, and every other branch returns Unit.
 */
package co.jaltavo.app.core.common.local

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.findNavController
import app.ads.AdState
import app.navigation.Direction
import app.navigation.EventSink
import app.ui.binding2.VideoAdOverlayBinding
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.addView.AdPlayerView
import co.jaltavo.app.core.ui.addView.BannerAdView
import co.jaltavo.app.core.ui.extensions.TextChangeWatcher
import co.jaltavo.app.feature.main.ui.profile.feedlist.adapter.FeedItemViewHolder
import co.jaltavo.app.feature.search.ui.titles.TitleListFragment
import co.jaltavo.app.swipewithfriends.SwipeWithFriendsFragment
import co.jaltavo.app.swipewithfriends.SwipeWithFriendsState

class PreferencesAction(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Kind 0: target is the PreferencesUtil whose prefs hold the listener in payload, and
        // unregistering stops its updates.
        0 -> (target as PreferencesUtil).prefs
            .unregisterOnSharedPreferenceChangeListener(payload as PrefsKeyListener)
        // Kind 1: builds a full-size, center-cropped image view, hides it with GONE, attaches it
        // to the ad player in payload and returns it.
        1 -> AppCompatImageView((target as android.content.Context)).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            visibility = View.GONE
            (payload as AdPlayerView).addView(this)
        }
        2 -> {
            val adView = target as BannerAdView
            // Kind 2: only a KevelAd state loads its asset image into the overlay and marks the
            // banner started; any other state does nothing.
            when (val state = adView.kevelAdType) {
                is AdState.KevelAd -> {
                    val assetImage = (payload as VideoAdOverlayBinding).adImage
                    assetImage.loadImage(state.assetUrl)
                    adView.adStarted = true
                }
                else -> {}
            }
            Unit
        }
        3 -> (target as TextView).removeTextChangedListener(payload as TextChangeWatcher)
        4 -> {
            (target as FeedItemViewHolder).itemClick(payload as FeedItem)
            Unit
        }
        5 -> {
            (target as TitleListFragment)
                .context?.let { ctx -> (ctx as? Activity)?.let { act -> (act as? EventSink)?.send(Direction.TitleReviewDirection((payload as Title))) } }
            Unit
        }
        else -> {
            val fragment = target as SwipeWithFriendsFragment
            // Any kind above 5 lands here, and null counts report as 0; for example, 3 yes swipes
            // and no skips log yesCount 3 and noCount 0.
            val noCount = fragment.viewModel.skipCount.value ?: 0
            val yesCount = fragment.viewModel.swipeCount.value ?: 0
            val state = payload as SwipeWithFriendsState.InitiateGame
            val titleDeckCount = state.titles.size
            val event = ReportingEventBuilder(AnalyticsNamespace.SOLO_SWIPE, AnalyticsEvent.SOLO_SWIPE_END_GAME).apply {
                setResult(EventResult.SUCCESS)
                this.noCount = noCount
                this.yesCount = yesCount
                this.titleDeckCount = titleDeckCount
            }.build()
            AnalyticsTracker.logEvent(event)
            // In the sign-up flow the activity is sent to search; otherwise the back stack pops to
            // home, and inclusive false keeps home itself.
            if (fragment.navArgs.isSignUpFlow) {
                (fragment.requireActivity() as? EventSink)?.send(Direction.SearchDirection())
            } else {
                val navController = fragment.findNavController()
                navController.popBackStack(fragment.dependency.homeDestinationId, false)
            }
            Unit
        }
    }
}
