/*
 * Handles one banner video control per instance. The mode, fixed at construction, chooses which
 * pair of overlay buttons swaps by fade and what happens to the player.
 */
package co.jaltavo.app.core.ui.addView

import android.view.View
import co.jaltavo.app.core.ui.extensions.fadeOutAndReplace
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
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                controls.muteButton.fadeOutAndReplace(controls.closeButton)
                controls.playerView.play()
            }

            // Pausing only acts when an ad is present; with no current ad the buttons still swap
            // but playback is left as it was.
            1 -> {
                controls.closeButton.fadeOutAndReplace(controls.muteButton)
                controls.playerView.let {
                    if (it.currentAd != null) {
                        it.isPausedByUser = true
                        // Remember where playback stopped
                        it.resumePosition = it.player?.currentPosition ?: 0L
                        it.player?.pause()
                        it.onPlaybackPaused()
                    }
                }
            }

            2 -> {
                controls.forwardButton.fadeOutAndReplace(controls.rewindButton)
                controls.playerView.let {
                    // The level is stored on the player view even when no player exists yet; an
                    // existing player gets the same value.
                    it.volume = 0.0f
                    it.player?.volume = it.volume
                }
            }

            else -> {
                controls.rewindButton.fadeOutAndReplace(controls.forwardButton)
                controls.playerView.let {
                    it.volume = 1.0f
                    it.player?.volume = it.volume
                }
            }
        }
    }
}
