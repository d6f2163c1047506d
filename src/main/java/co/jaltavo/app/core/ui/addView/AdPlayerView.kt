/*
 * Plays a video ad in a media3 PlayerView. It starts playback only while the view is fully on
 * screen, and stops it, leaving the last frame as a still, when the view leaves full view, loses
 * window focus or detaches. createPlayer builds an ExoPlayer that reads through one shared disk
 * cache, and setupPlayer must then attach it, because every other method goes through the nullable
 * player and does nothing without one. Setting mediaUrl loads the ad, the player listener starts
 * it once READY and reports its start and end, and playbackPosition carries the resume point
 * across each stop.
 */
package co.jaltavo.app.core.ui.addView

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import logging.AppLogger
import java.io.File

class AdPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PlayerView(context, attrs) {

    companion object {
        fun createPlayer(context: Context): ExoPlayer {
            // Singleton cache
            fun getCache(context: Context): SimpleCache {
                // Locking on SimpleCacheHolder.INSTANCE makes the null check and the creation one
                // step, so two threads cannot each build a SimpleCache on the same folder, which
                // media3 does not allow.
                return synchronized(SimpleCacheHolder.INSTANCE) {
                    if (SimpleCacheHolder.simpleCache == null) {
                        val cacheDir = File(context.cacheDir, "exo_cache")
                        // 100 MB LRU cache
                        val evictor = LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024)
                        val dbProvider = StandaloneDatabaseProvider(context.applicationContext)
                        SimpleCacheHolder.simpleCache =
                            SimpleCache(cacheDir, evictor, dbProvider)
                    }
                    SimpleCacheHolder.simpleCache!!
                }
            }

            // Reads try the cache first and fall back to DefaultDataSource on a miss;
            // FLAG_IGNORE_CACHE_ON_ERROR makes a cache error bypass the cache instead of failing
            // the load.
            val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(getCache(context))
                .setUpstreamDataSourceFactory(
                    DefaultDataSource.Factory(context)
                )
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

            val mediaSourceFactory = DefaultMediaSourceFactory(cacheDataSourceFactory)

            return ExoPlayer.Builder(context)
                .setMediaSourceFactory(mediaSourceFactory)
                .build()
        }
    }


    // -------------------
// Public callbacks
// -------------------
    var onAdFinished: (() -> Unit)? = null
    var onAdFailure: (() -> Unit)? = null
    var onAdStart: ((duration: Long) -> Unit)? = null

    /**
     * Saved whenever playback is stopped, and used by loadMedia as the start point of the next
     * load.
     */
    private var playbackPosition: Long = 0L


    /**
     * Applied to the player at each start, so the default of 0 keeps the ad silent until
     * setMuted(false).
     */
    var volume: Float = 0f

    /**
     * Set only at STATE_ENDED and cleared by play or a new mediaUrl; while it is set, neither
     * READY nor visibility changes start the ad again.
     */
    private var adStarted: Boolean = false

    /**
     * Set on loss of window focus and cleared by play; until then it blocks both automatic start
     * paths.
     */
    private var pausedByFocus: Boolean = false


    private var listenersRegistered = false
    /**
     * Built on first use, from showThumbnail or the first play-state change, and added to the
     * overlay frame only if the layout has one.
     */
    private val thumbnailOverlay: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            visibility = GONE
        }.also {
            ((this@AdPlayerView).overlayFrameLayout)?.addView(it)
        }
    }

    var mediaUrl: String? = null
        set(value) {
            // A new URL clears adStarted and loads at once; pendingStart is raised afterwards so
            // the next play-state change reports onAdStart for this ad.
            field = value
            adStarted = false
            loadMedia()
            pendingStart = true
        }
    private var pendingStart: Boolean = true

    // -------------------
    // Visibility helpers
    // -------------------
    private fun isFullyVisible(): Boolean {
        val rect = Rect()
        // The clipped on-screen rect must match the full size, so a 400x300 view with 100 px
        // scrolled off gives a height of 200 and counts as not visible.
        if (!getGlobalVisibleRect(rect)) return false
        return rect.width() >= width && rect.height() >= height
    }

    fun play() {
        pausedByFocus = false
        adStarted = false
        // Does nothing while already playing. If the player is not READY, the media is loaded and
        // the READY callback starts it, under the same visibility checks; without a player,
        // loadMedia does nothing.
        if (player == null || player?.isPlaying == false) {
            if (player == null || player?.playbackState != Player.STATE_READY) {
                loadMedia()
                return
            }

            player?.volume = volume
            player?.play()
        }

    }


    fun setMuted(muted: Boolean) {
        volume = if (muted) 0f else 1f
        player?.volume = volume
    }

    fun loadMedia() {
        val url = mediaUrl
        AppLogger.logger.log("Playing ad with URL: $url and player state: ${player?.playbackState}")

// Only init if player is not already playing
        if (player?.isPlaying == true) return

// Init the player only when a URL is set
        if (!url.isNullOrEmpty()) {
            // Both setMediaItem and seekTo use playbackPosition, so a reload after a stop resumes
            // where the ad was left; a null or empty URL loads nothing.
            val mediaItem = MediaItem.fromUri(url)
            player?.setMediaItem(mediaItem, playbackPosition)
            player?.seekTo(playbackPosition)
            player?.prepare()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        loadMedia()

        // The guard keeps a second attach from adding the same listeners twice.
        if (!listenersRegistered) {
            viewTreeObserver.addOnScrollChangedListener(scrollListener)
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

            listenersRegistered = true
        }
    }

    override fun onDetachedFromWindow() {
        if (listenersRegistered) {
            viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            listenersRegistered = false
        }

        // The position is read before stop so the next loadMedia resumes from here.
        playbackPosition = player?.currentPosition ?: 0L

        player?.stop()

        super.onDetachedFromWindow()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Losing focus only acts once a URL is set; regaining focus resumes only an ad that focus
        // loss stopped and that has not ended.
        if (!hasWindowFocus && mediaUrl != null) {
            // App lost focus → pause
            pausedByFocus = true
            playbackPosition = player?.currentPosition ?: 0L
            player?.stop()
            showThumbnail()
        } else if (hasWindowFocus && pausedByFocus && !adStarted) {
            // App regained focus → resume if was paused
            play()
        }
    }

    private fun showThumbnail() {
        val surfaceView = videoSurfaceView
        // Only a TextureView can hand back its current frame as a bitmap; with any other surface,
        // or before its texture is ready, no still is shown.
        if (surfaceView is TextureView && surfaceView.isAvailable) {
            surfaceView.bitmap?.let {
                thumbnailOverlay.setImageBitmap(it)
                thumbnailOverlay.visibility = VISIBLE
            }
        }
    }

    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        resumeIfVisible()
    }

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        resumeIfVisible()
    }

    fun resumeIfVisible() {
        if (isAttachedToWindow && player != null && mediaUrl?.isNotEmpty() == true) {
            if (isFullyVisible() && !adStarted && !pausedByFocus) {
                play()
            } else if (player?.isPlaying == true) {
                playbackPosition = player?.currentPosition ?: 0L
                player?.stop()
                showThumbnail()
            }
        }
    }


    fun setupPlayer(player: ExoPlayer) {
        player.volume = 0f // ensures video plays without sound

// Adjust and re-apply the track selection parameters
        val parameters = player.trackSelector?.parameters
        // Clearing the video size and viewport limits keeps track selection from being bounded by
        // the view's size.
        parameters?.let { params ->
            val newParams = params.buildUpon()
                .clearVideoSizeConstraints()
                .clearViewportSizeConstraints()
                .build()
            player.trackSelector?.setParameters(newParams)
        }
        player.addListener(object : Player.Listener {

            override fun onPlayerError(error: PlaybackException) {
                onAdFailure?.invoke()
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                AppLogger.logger.log("Ad playback state changed: $playbackState")
                when (playbackState) {
                    Player.STATE_READY -> {
                        // An ad that becomes READY while not fully visible waits for a scroll or
                        // layout event to start it through resumeIfVisible.
                        if (isFullyVisible() && !adStarted && !pausedByFocus) {
                            player.volume = this@AdPlayerView.volume
                            player.play()
                        }
                    }

                    Player.STATE_ENDED -> {
                        // Marks the ad as ended so later focus, visibility and READY events don't
                        // replay it.
                        adStarted = true
                        onAdFinished?.invoke()
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                thumbnailOverlay.visibility = if (isPlaying) View.GONE else VISIBLE
                if (pendingStart) {
                    pendingStart = false
                    // Fires once per mediaUrl; duration is C.TIME_UNSET when the player doesn't
                    // know it yet.
                    onAdStart?.invoke(player.duration)
                    AppLogger.logger.log("duration ${player.duration}")
                }
            }
        })

        // Assigned only after the listener is in place, so the view gets a player whose callbacks
        // are already set.
        this.player = player
    }

    /** The ad being played, by its media URL; null before an ad is set. */
    val currentAd: String? get() = mediaUrl

    /** Set when the user pauses the ad with its pause control. */
    var isPausedByUser: Boolean = false

    /** The position the next [loadMedia] starts from. */
    var resumePosition: Long
        get() = playbackPosition
        set(value) {
            // Detach, focus loss and scrolling out of view also overwrite this field, so a value
            // set here holds only until the next such stop.
            playbackPosition = value
        }

    /** After a pause by the user the last frame stays on screen as a still image. */
    fun onPlaybackPaused() = showThumbnail()
}
