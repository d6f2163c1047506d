/*
 * One function object serving two roles chosen by which constructor ran: the list constructor sets
 * variant 0 and fills a lazy grid with one cell per item, while the player constructor sets
 * variant 1 and inflates a PlayerView driven by an ExoPlayer. Fields are loosely typed and e casts
 * them back to what the matching constructor stored, so a mismatch throws ClassCastException. In
 * player mode the sound buttons, control button and view all share one ExoPlayer.
 */
package co.jaltavo.app.swipewithfriends.soloswipequeue

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.compose.foundation.lazy.grid.y_2
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import co.jaltavo.app.core.ui.ViewClickBinder
import co.jaltavo.app.core.ui.video.TitlePreviewVideoView
import co.jaltavo.app.swipewithfriends.game.VideoPlayerLambda
import kotlin.jvm.internal.Ref.BooleanRef
import profile.titlepreview.ProfileActionClickListener
import theme.ThemeColors

/**
 * Shared lambda: variant 0 fills the add-to-queue lazy grid,
 * variant 1 builds the title preview player view.
 */
class SoloSwipeQueueContentLambda : k6.l_2<Any?, Any?> {
    /**
     * Set only by the constructors; 0 selects grid mode, and any other value falls into the player
     * branch.
     */
    val variant: Int
    val primary: Any?
    val player: Any?
    val callback: k6.l_2<*, *>
    /**
     * Holds a BooleanRef in player mode or a k6.p_2 in grid mode.
     */
    val extra: Any?

    constructor(
        soundState: TitlePreviewVideoView.SoundState,
        player: ExoPlayer,
        callback: k6.l_2<*, *>,
        stateRef: BooleanRef
    ) {
        variant = 1
        primary = soundState
        this.player = player
        this.callback = callback
        extra = stateRef
    }

    constructor(
        primary: List<*>,
        callback: k6.l_2<*, *>,
        player: ArrayList<*>,
        extra: k6.p_2<*, *, *>
    ) {
        variant = 0
        this.primary = primary
        this.callback = callback
        this.player = player
        this.extra = extra
    }

    override fun e(p1: Any?): Any? {
        when (variant) {
            0 -> {
                // The cell count is items.size, and both item lambdas capture that same items
                // list.
                val lazyGrid = p1 as y_2
                val items = primary as List<*>
                lazyGrid.a(
                    items.size,
                    SoloSwipeAddToQueueItemsDefault4(SoloSwipeAddToQueueItemsDefault1.instance, items),
                    androidx.compose.runtime.internal.a_2(
                        699646206,
                        true,
                        SoloSwipeAddToQueueItemsDefault5(
                            items,
                            callback,
                            player as ArrayList<*>,
                            extra as k6.p_2<*, *, *>
                        )
                    )
                )
                return Unit
            }
            else -> {
                val context = p1 as Context
                // rootView is cast to PlayerView, so the inflated layout's root must be one.
                val view = LayoutInflater.from(context).inflate(2131558748, null, false).rootView as PlayerView
                val bar = view.findViewById<ProgressBar>(2131362277)
                // One tint is shared by the bar's progress, secondary and indeterminate drawings.
                val tint = ColorStateList.valueOf(ThemeColors.resolveThemeColor(context))
                bar.progressTintList = tint
                bar.secondaryProgressTintList = tint
                bar.indeterminateTintList = tint
                val soundOffButton = view.findViewById<ImageButton>(2131362991)
                val soundOnButton = view.findViewById<ImageButton>(2131362992)
                val controlButton = view.findViewById<ImageButton>(2131362372)
                val soundState = primary as TitlePreviewVideoView.SoundState
                // Only the button matching the current sound state is visible; each listener gets
                // both buttons, swapped, with mode 0 or 1.
                soundOffButton.visibility =
                    if (soundState == TitlePreviewVideoView.SoundState.OFF) View.VISIBLE else View.GONE
                val exoPlayer = this.player as ExoPlayer
                soundOffButton.setOnClickListener(
                    ProfileActionClickListener(soundOffButton, soundOnButton, exoPlayer, callback, 0)
                )
                soundOnButton.visibility =
                    if (soundState == TitlePreviewVideoView.SoundState.ON) View.VISIBLE else View.GONE
                soundOnButton.setOnClickListener(
                    ProfileActionClickListener(soundOnButton, soundOffButton, exoPlayer, callback, 1)
                )
                val stateRef = extra as BooleanRef
                ViewClickBinder.bind(
                    controlButton,
                    VideoPlayerLambda(stateRef, exoPlayer, view, context, soundOffButton, soundOnButton, 1)
                )
                // Applies the state's volume before attaching the player to the view.
                exoPlayer.h(soundState.volume)
                view.setPlayer(exoPlayer)
                // Controller auto-show is turned off, and the separately bound control button is
                // made visible.
                view.setControllerAutoShow(false)
                controlButton.visibility = View.VISIBLE
                view.setResizeMode(3)
                // -1 is MATCH_PARENT, so the view fills its FrameLayout parent in both dimensions.
                view.layoutParams = FrameLayout.LayoutParams(-1, -1)
                return view
            }
        }
    }
}
