/*
 * Hosts a video player view and blurs it on Android 12 (API level S) and later, while older
 * versions show the video unblurred. Assigning player forwards the same instance to the inner
 * player view.
 */
package co.jaltavo.app.feature.updates.ui.views

import android.content.Context
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import app.binding3.VideoBackgroundBinding

internal class VideoBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = VideoBackgroundBinding.inflate(LayoutInflater.from(context), this)

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Blurs 25 pixels on both axes; CLAMP repeats the edge pixels so the borders do not
            // fade to transparent.
            binding.playerView.setRenderEffect(
                RenderEffect.createBlurEffect(
                    25f,
                    25f,
                    Shader.TileMode.CLAMP
                )
            )
        }
    }

    var player: ExoPlayer? = null
        set(value) {
            field = value
            // Passing null detaches the player from the view.
            binding.playerView.player = value
        }

    companion object
}
