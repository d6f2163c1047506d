package fullscreen.video

import android.view.View
import co.jaltavo.app.core.ui.extensions.fadeOutAndReplace
import co.jaltavo.app.core.ui.video.FullscreenVideoActivity

/**
 * Click handling for the fullscreen player controls. [action] selects the control:
 * 0 mutes, 1 unmutes, anything else closes the screen.
 */
class FullscreenControlsListener(
    val activity: FullscreenVideoActivity,
    val action: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (action) {
            0 -> {
                // A null player changes only the icon; the volume stays as it was.
                activity.soundOn.fadeOutAndReplace(activity.soundOff)
                activity.player?.volume = 0.0f
            }
            1 -> {
                activity.soundOff.fadeOutAndReplace(activity.soundOn)
                activity.player?.volume = 1.0f
            }
            else -> {
                // Closes the screen, then sends result code 0 with no data. A null receiver means
                // nothing is sent.
                activity.finish()
                activity.resultReceiver?.send(0, null)
            }
        }
    }
}
