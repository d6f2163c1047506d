package co.jaltavo.app.core.ui.addView

import android.view.View
import co.jaltavo.app.core.ui.extensions.fadeOutAndReplace
import app.ui.binding2.FullScreenAdOverlayBinding

/**
 * Click handler for the full screen ad sound controls.
 *
 * [mode] selects the control: 0 = sound on, any other value = sound off.
 */
class FullScreenSoundToggleListener(
    private val controls: FullScreenAdOverlayBinding,
    private val mode: Int
) : (View) -> Unit {

    /**
     * Mode 0 mutes by setting the volume to 0. Any other mode sets the volume back to 1.0.
     */
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                controls.closeButton.fadeOutAndReplace(controls.muteButton)
                controls.playerView.let {
                    // The volume is stored on the view even when the player is null.
                    it.volume = 0.0f
                    it.player?.volume = it.volume
                }
            }

            else -> {
                controls.muteButton.fadeOutAndReplace(controls.closeButton)
                controls.playerView.let {
                    it.volume = 1.0f
                    it.player?.volume = it.volume
                }
            }
        }
    }
}
