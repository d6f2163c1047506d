/*
 * Returns one object of FullscreenVideoActivity per action code: the sound-on, sound-off or
 * fullscreen trigger button from the player view, or, for any other code, the result receiver from
 * the launching intent.
 */
package fullscreen.video

import android.os.Build
import android.os.ResultReceiver
import android.widget.ImageButton
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.video.FullscreenVideoActivity

/**
 * Lazily resolves the views and the result receiver used by [FullscreenVideoActivity].
 */
class FullscreenViewLookup(
    val activity: FullscreenVideoActivity,
    val action: Int,
) : () -> Any? {

    /**
     * Each call looks the object up again. Callers must cast the Any? result, and it is null when
     * the view or extra is missing.
     */
    override fun invoke(): Any? =
        when (action) {
            0 -> activity.binding.player.findViewById<ImageButton>(R.id.sound_on)
            1 -> activity.binding.player.findViewById<ImageButton>(R.id.sound_off)
            2 -> activity.binding.player.findViewById<ImageButton>(R.id.fullscreen_trigger)
            else ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the class-checked overload is used, and the older generic one
                    // below that.
                    activity.intent.getParcelableExtra("RESULT_RECEIVER", ResultReceiver::class.java)
                } else {
                    activity.intent.getParcelableExtra<ResultReceiver>("RESULT_RECEIVER")
                }
        }
}
