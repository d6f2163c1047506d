/*
 * A PlayerView that plays one HLS URL in a supplied ExoPlayer and pauses or resumes it as the view
 * moves fully on or off screen, loses or regains window focus, or is tapped. Setting mediaUrl,
 * attaching, or resuming from a non-ready state calls playMedia, which loads the item at
 * resumePosition. The listener from setupPlayer then starts playback on READY only if the view is
 * fully visible and nothing has paused it. Scroll and layout callbacks, registered while the view
 * is attached, drive updatePlayback. Each pause stores the position and shows a captured frame.
 * Every player call is null-safe, so nothing plays until setupPlayer has run.
 */
package co.jaltavo.app.core.ui.video

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.util.AttributeSet
import android.view.TextureView
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import app.mentions.resolveThemeColor
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.extensions.fadeOutAndReplace
import co.jaltavo.app.core.ui.onClick
import fullscreen.video.CacheHolder
import logging.AppLogger
import java.io.File

@OptIn(UnstableApi::class)
class TitlePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PlayerView(context, attrs) {

    /**
     * Every assignment reloads, even with the same value; playMedia does nothing if the player is
     * already playing.
     */
    var mediaUrl: String? = null
        set(value) {
            field = value
            playMedia()
        }

    private val thumbnailOverlay by lazy { findViewById<ImageView>(R.id.thumbnailOverlay) }
    private val playButton by lazy { findViewById<ImageButton>(R.id.play_button) }
    private val pauseButton by lazy { findViewById<ImageButton>(R.id.pause_button) }
    private val buffer by lazy { findViewById<ProgressBar>(R.id.buffer) }
    private val soundOnButton by lazy { findViewById<ImageButton>(R.id.sound_on_button) }
    private val soundOffButton by lazy { findViewById<ImageButton>(R.id.sound_off_button) }
    private val fullscreenOnButton by lazy { findViewById<ImageButton>(R.id.fullscreen_on_button) }

    /**
     * Milliseconds from ExoPlayer's currentPosition; saved on every pause, on detach and on focus
     * loss, and used as the start position by playMedia.
     */
    private var resumePosition: Long = 0L
    /**
     * This view's own volume, 0f meaning muted. It is reapplied before each play because
     * setupPlayer forces the player's volume to 0.
     */
    private var volume = 0f
    /**
     * While either flag is set, auto-resume from scrolling or from READY is blocked;
     * resumePlayback clears both.
     */
    private var pausedByUser = false
    private var pausedByFocus = false
    private var playerListener: Player.Listener? = null
    /**
     * Stops repeated attaches from registering the tree observers twice.
     */
    private var listenersAttached = false

    init {
        setControllerAutoShow(true)
        fullscreenOnButton.visibility = VISIBLE
        soundOnButton.visibility = if (volume == 0f) VISIBLE else GONE
        soundOffButton.visibility = if (volume == 0f) GONE else VISIBLE

        val color = ColorStateList.valueOf(context.resolveThemeColor())
        buffer.progressTintList = color
        buffer.secondaryProgressTintList = color
        buffer.indeterminateTintList = color

        // The sound-on button is the one shown while muted; tapping it sets full volume.
        soundOnButton.onClick {
            soundOffButton.fadeOutAndReplace(soundOnButton)
            volume = 1f
            player?.volume = volume
        }
        soundOffButton.onClick {
            soundOnButton.fadeOutAndReplace(soundOffButton)
            volume = 0f
            player?.volume = volume
        }
        fullscreenOnButton.onClick {
            FullscreenVideoActivity.show(context, mediaUrl, resumePosition) {
                // Takes back the player that was handed over to fullscreen playback
                player = PlayerHolder.getInstance().player
                // Clearing the holder leaves the player held by this view alone.
                PlayerHolder.getInstance().player = null
                // Reads the volume back from the player, so the sound buttons match any change
                // made during fullscreen playback.
                volume = player?.volume ?: 0f
                soundOnButton.visibility = if (volume == 0f) VISIBLE else GONE
                soundOffButton.visibility = if (volume == 0f) GONE else VISIBLE
            }
        }
        playButton.onClick {
            playButton.fadeOutAndReplace(pauseButton)
            resumePlayback()
        }
        pauseButton.onClick {
            pauseButton.fadeOutAndReplace(playButton)
            // With no URL, the tap only swaps the buttons.
            if (mediaUrl != null) {
                pausedByUser = true
                resumePosition = player?.currentPosition ?: 0L
                player?.pause()
                captureThumbnail()
            }
        }
    }

    /**
     * Initialized after the init block, which is fine because these listeners are first used in
     * onAttachedToWindow.
     */
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        updatePlayback()
    }

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updatePlayback()
    }

    fun playMedia() {
        val url = mediaUrl
        AppLogger.logger.log("Playing Video with URL: $url and player state: ${player?.playbackState.toString()}")
        // A paused player also gets the item set again. For example, paused at 12000 ms gives
        // setMediaItem(item, 12000) and prepare; the READY listener then plays it if the view is
        // visible.
        if (player?.isPlaying != true && !url.isNullOrEmpty()) {
            val mediaItem = MediaItem.Builder()
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .setUri(url)
                .build()

            player?.setMediaItem(mediaItem, resumePosition)
            player?.seekTo(resumePosition)
            player?.prepare()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        playMedia()
        // onAttachedToWindow can run many times over the view's life; the flag keeps one
        // registration per attach.
        if (!listenersAttached) {
            viewTreeObserver.addOnScrollChangedListener(scrollListener)
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            listenersAttached = true
        }
    }

    override fun onDetachedFromWindow() {
        if (listenersAttached) {
            viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            listenersAttached = false
        }
        // The position is saved before pausing, so a later attach calls playMedia from the same
        // point.
        resumePosition = player?.currentPosition ?: 0L
        player?.pause()
        super.onDetachedFromWindow()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Regaining focus resumes only a focus-caused pause. If the user paused first and a dialog
        // then took focus, pausedByUser stays true and playback stays paused.
        if (!hasWindowFocus && mediaUrl != null) {
            pausedByFocus = true
            resumePosition = player?.currentPosition ?: 0L
            player?.pause()
            captureThumbnail()
        } else if (hasWindowFocus && pausedByFocus && !pausedByUser) {
            resumePlayback()
        }
    }

    fun setupPlayer(player: ExoPlayer) {
        // Starts muted; playWhenReady lets prepare start playback, and the listener applies the
        // real volume.
        player.volume = 0f
        player.playWhenReady = true

        // Clearing the video-size and viewport constraints lets track selection choose any
        // resolution regardless of this view's size. A null trackSelector skips this step.
        player.trackSelector?.parameters
            ?.buildUpon()
            ?.clearVideoSizeConstraints()
            ?.clearViewportSizeConstraints()
            ?.build()
            ?.let { player.trackSelector?.setParameters(it) }

        // The previous listener is removed from both the old and the new player, so calling this
        // again leaves one listener from this view.
        playerListener?.let {
            this.player?.removeListener(it)
            player.removeListener(it)
        }
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                AppLogger.logger.log("Ad playback state changed: $state")
                // Reaching READY while partly off screen leaves the player prepared; a later
                // updatePlayback then plays it through resumePlayback.
                if (state == Player.STATE_READY && isFullyVisible() && !pausedByUser && !pausedByFocus) {
                    player.volume = volume
                    player.play()
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // The captured frame covers the video whenever it is not playing.
                thumbnailOverlay.visibility = if (isPlaying) GONE else VISIBLE
                if (!isPlaying) {
                    showController()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                AppLogger.logger.error(error, "Playback error")
            }
        }
        player.addListener(listener)
        playerListener = listener

        this.player = player
    }

    fun captureThumbnail() {
        // Only a TextureView surface can be read back as a bitmap; any other surface leaves the
        // old overlay image.
        val textureView = videoSurfaceView as? TextureView ?: return
        if (textureView.isAvailable) {
            val bitmap = textureView.bitmap ?: return
            thumbnailOverlay.setImageBitmap(bitmap)
            thumbnailOverlay.visibility = VISIBLE
        }
    }

    fun updatePlayback() {
        if (!isAttachedToWindow || player == null) return
        if (mediaUrl.isNullOrEmpty()) return

        val visible = isFullyVisible()
        // The else branch pauses only while playing, so repeated scroll events during a pause do
        // nothing.
        if (visible && !pausedByUser && !pausedByFocus) {
            resumePlayback()
        } else if (player?.isPlaying == true) {
            resumePosition = player?.currentPosition ?: 0L
            player?.pause()
            captureThumbnail()
        }
    }

    fun isFullyVisible(): Boolean {
        val rect = Rect()
        // The visible rect is compared against the full size. For example, a 1080x608 view with
        // 100 px scrolled off gives a height of 508, which is less than 608, so the result is
        // false.
        return getGlobalVisibleRect(rect) && rect.width() >= width && rect.height() >= height
    }

    fun resumePlayback() {
        // Any explicit resume cancels both earlier pause reasons.
        pausedByFocus = false
        pausedByUser = false

        if (player?.isPlaying != true) {
            // READY keeps the current position and plays directly; every other state goes through
            // playMedia, which reloads at resumePosition.
            if (player?.playbackState == Player.STATE_READY) {
                player?.volume = volume
                player?.play()
            } else {
                playMedia()
            }
        }
    }

    companion object {
        fun createPlayer(context: Context): ExoPlayer {
            val cache =
                synchronized(CacheHolder.lock) {
                    CacheHolder.cache ?: run {
                        // 100 × 1024 × 1024 = 104,857,600 bytes; past that size, least recently
                        // used content is evicted.
                        val cacheSize = 100L * 1024 * 1024
                        SimpleCache(
                            File(context.cacheDir, "exo_cache_1"),
                            LeastRecentlyUsedCacheEvictor(cacheSize),
                            StandaloneDatabaseProvider(context.applicationContext)
                        )
                    }.also { CacheHolder.cache = it }
                }

            val mediaSourceFactory = DefaultMediaSourceFactory(
                CacheDataSource.Factory()
                    .setCache(cache)
                    .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            )

            // Each call builds a new player; only the cache is shared.
            return ExoPlayer.Builder(context)
                .setMediaSourceFactory(mediaSourceFactory)
                .build()
        }
    }
}
