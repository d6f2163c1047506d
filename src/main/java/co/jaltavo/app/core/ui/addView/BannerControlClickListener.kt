package co.jaltavo.app.core.ui.addView

import android.view.View
import co.jaltavo.app.core.ui.extensions.ViewUtils
import app.ui.binding2.VideoAdOverlayBinding

/**
 * Click handler for the banner ad controls.
 *
 * [mode] selects the control: 0 = play, 1 = pause, 2 = sound on, any other value = sound off.
 */
class BannerControlClickListener(
    private val controls: VideoAdOverlayBinding,
    private val mode: Int,
) : (View) -> Unit {
    /**
     * Each branch swaps the pressed control for its counterpart before touching the player, so the
     * icons change even when the player is null.
     */
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                ViewUtils.fadeOutAndReplace(controls.play, controls.pause)
                controls.playerView.play()
            }

            1 -> {
                ViewUtils.fadeOutAndReplace(controls.pause, controls.play)
                controls.playerView.let {
                    // Without a current ad nothing is paused and no resume position is stored;
                    // only the icons swap.
                    if (it.currentAd != null) {
                        it.isPausedByUser = true
                        // Remember where playback stopped
                        it.resumePosition = it.player?.l0() ?: 0L
                        it.player?.e()
                        it.onPlaybackPaused()
                    }
                }
            }

            2 -> {
                ViewUtils.fadeOutAndReplace(controls.soundOn, controls.soundOff)
                controls.playerView.let {
                    // The volume is kept on the view and the same value is passed to the player;
                    // with a null player only the view keeps it.
                    it.volume = 0.0f
                    it.player?.h(it.volume)
                }
            }

            else -> {
                ViewUtils.fadeOutAndReplace(controls.soundOff, controls.soundOn)
                controls.playerView.let {
                    it.volume = 1.0f
                    it.player?.h(it.volume)
                }
            }
        }
    }
}
