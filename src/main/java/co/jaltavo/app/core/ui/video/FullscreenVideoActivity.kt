/*
 * show packs the stream URL, start position and a main-thread result receiver into the intent.
 * onCreate builds a player, loads the URL as an HLS item at that position, and wires up the sound
 * and fullscreen controls. The back press runs the same listener as the fullscreen control. finish
 * pauses the player and parks it in PlayerHolder before the activity closes.
 */
package co.jaltavo.app.core.ui.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.widget.ImageButton
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.ExoPlayer
import app.ui.binding2.PlayerBinding
import co.jaltavo.app.core.ui.onClick
import fullscreen.video.FullscreenControlsListener
import fullscreen.video.FullscreenViewLookup

/**
 * Plays a title's video full screen from the position the inline player had reached. Closing hands
 * the player over through PlayerHolder and tells the caller through the result receiver.
 */
class FullscreenVideoActivity : AppCompatActivity() {
    /**
     * These lookups run on first access, which in onCreate comes after setContentView.
     */
    val binding by lazy { PlayerBinding.inflate(layoutInflater) }
    val soundOn by lazy { FullscreenViewLookup(this, 0)() as ImageButton }
    val soundOff by lazy { FullscreenViewLookup(this, 1)() as ImageButton }
    private val fullscreenTrigger by lazy { FullscreenViewLookup(this, 2)() as ImageButton }
    val resultReceiver by lazy { FullscreenViewLookup(this, 3)() as ResultReceiver? }
    var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val player = TitlePlayerView.createPlayer(this)
        this.player = player
        binding.player.player = player
        // With no URL extra nothing is loaded; a missing position starts at 0.
        intent.getStringExtra(EXTRA_MEDIA_URL)?.let { url ->
            player.setMediaItem(
                MediaItem.Builder().setMimeType(MimeTypes.APPLICATION_M3U8).setUri(url).build(),
                intent.getLongExtra(EXTRA_POSITION, 0L)
            )
            player.playWhenReady = true
            player.prepare()
        }
        // Exactly one sound button shows, chosen by whether the volume is zero.
        soundOn.isVisible = player.volume != 0f
        soundOff.isVisible = player.volume == 0f
        soundOn.onClick(FullscreenControlsListener(this, 0))
        soundOff.onClick(FullscreenControlsListener(this, 1))
        fullscreenTrigger.onClick(FullscreenControlsListener(this, 2))
        // Back goes through the fullscreen control's listener with the root view instead of the
        // default back handling.
        onBackPressedDispatcher.addCallback(this) { FullscreenControlsListener(this@FullscreenVideoActivity, 2)(binding.root) }
    }

    override fun finish() {
        // The player is paused, not released, before the hand-over, so whoever takes it from
        // PlayerHolder gets it stopped at its position.
        player?.pause()
        PlayerHolder.getInstance().player = player
        super.finish()
    }

    companion object {
        private const val EXTRA_MEDIA_URL = "MEDIA_URL"
        private const val EXTRA_POSITION = "POSITION"

        /**
         * onClose runs on the main looper whenever a result reaches the receiver, whatever its
         * code or data.
         */
        fun show(context: Context, mediaUrl: String?, position: Long, onClose: () -> Unit) {
            val receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) = onClose()
            }
            context.startActivity(
                Intent(context, FullscreenVideoActivity::class.java)
                    .putExtra(EXTRA_MEDIA_URL, mediaUrl)
                    .putExtra(EXTRA_POSITION, position)
                    .putExtra("RESULT_RECEIVER", receiver)
            )
        }
    }
}
