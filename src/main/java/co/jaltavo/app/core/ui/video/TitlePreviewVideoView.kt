/*
 * Shows a poster with an HLS trailer playing over it in a PlayerView, and the trailer's volume
 * follows a sound state that taps toggle. Callers set the data with setVideoData, may set a
 * player, and then call prepare, which builds an owned player if none was set. Detach releases
 * only that owned player, and the next attach rebuilds it from the kept data.
 */
package co.jaltavo.app.core.ui.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.ui.binding2.TitlePreviewVideoBinding
import co.jaltavo.app.core.ui.extensions.loadImage

/**
 * A title's trailer preview: the poster image, with the trailer played over it in a PlayerView.
 */
class TitlePreviewVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * From MUTED the first tap gives ON, and later taps alternate ON and OFF; OFF and MUTED both
     * mean volume 0.
     */
    enum class SoundState { ON, OFF, MUTED }

    data class VideoData(
        val videoUrl: String?,
        val posterUrl: String?,
        val autoPlay: Boolean,
    )

    data class Config(
        val videoId: String?,
        val imageUrl: String?,
        val isMuted: Boolean,
        val useTrailer: Boolean,
    )

    private val binding = TitlePreviewVideoBinding.inflate(LayoutInflater.from(context), this)

    private var videoData: VideoData? = null

    /**
     * Holds only a player that prepare built, and only this one is released on detach; a player
     * set from outside is never held here.
     */
    private var ownPlayer: ExoPlayer? = null

    /**
     * Set when detach released the owned player, so the next attach rebuilds it.
     */
    private var restoreOwnPlayer = false

    private var soundState = SoundState.MUTED

    /**
     * Told the new sound state when the user taps the preview (ON and OFF alternate).
     */
    var setOnSoundState: ((SoundState) -> Unit)? = null

    /**
     * Setting a player applies the current sound state to it at once.
     */
    var player: Player?
        get() = binding.playerView.player
        set(value) {
            binding.playerView.player = value
            applyVolume()
        }

    init {
        binding.playerView.useController = false
        binding.playerView.setOnClickListener {
            val newState = if (soundState == SoundState.ON) SoundState.OFF else SoundState.ON
            setVideoSoundState(newState)
            setOnSoundState?.invoke(newState)
        }
    }

    fun setVideoData(data: VideoData) {
        videoData = data
        binding.image.loadImage(data.posterUrl)
        // A null URL hides the player and leaves the poster showing, and it makes prepare return
        // early.
        binding.playerView.isVisible = data.videoUrl != null
    }

    fun setVideoSoundState(state: SoundState) {
        soundState = state
        applyVolume()
    }

    /**
     * Loads the trailer into the player (an own muted player when none was given); it starts at once
     * when the data asks for autoplay.
     */
    fun prepare() {
        val data = videoData ?: return
        val url = data.videoUrl ?: return
        // The player setter gives the new player volume 0 unless soundState is ON.
        val videoPlayer = player ?: ExoPlayer.Builder(context).build().also { ownPlayer = it; player = it }
        videoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        videoPlayer.setMediaItem(
            MediaItem.Builder()
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .setUri(url)
                .build()
        )
        // Without autoplay the player is prepared but stays paused.
        videoPlayer.playWhenReady = data.autoPlay
        videoPlayer.prepare()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (restoreOwnPlayer) {
            restoreOwnPlayer = false
            if (player == null) prepare()
        }
    }

    override fun onDetachedFromWindow() {
        ownPlayer?.let {
            // Clears the view only if the owned player is still on it, so a player set later is
            // kept.
            if (player === it) player = null
            it.release()
            ownPlayer = null
            restoreOwnPlayer = true
        }
        super.onDetachedFromWindow()
    }

    private fun applyVolume() {
        player?.volume = if (soundState == SoundState.ON) 1f else 0f
    }
}
