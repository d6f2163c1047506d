/*
 * Backs a title row in the feed with the same post layout as PostViewHolder, holding the bound
 * title and its category entry plus a muted, looping preview player capped at standard definition.
 * Click callbacks are only stored here for other code to call; the holder wires none itself.
 * onDestroy releases the player, startPlayback plays only when videoUrl differs from
 * currentVideoUrl, and resetVideo clears currentVideoUrl so the next start runs.
 */
package co.jaltavo.app.feature.updates.ui.adapter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import app.categories.CategoryTitle
import co.jaltavo.app.core.analytics.AnalyticsTab
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.core.ui.buttons.QueueRatingButton
import app.binding3.FeedPostBinding

class TitleViewHolder(
    val binding: FeedPostBinding,
    val analyticsTab: AnalyticsTab,
    val autoPlay: Boolean,
    val onTitleClicked: (Title, Boolean) -> Unit,
    val onMediaClicked: (QueueMediaButton.QueueState, Title, String?) -> Unit,
    val onRatingClicked: (QueueRatingButton.RatingState, Title, String?) -> Unit,
) : RecyclerView.ViewHolder(binding.root), DefaultLifecycleObserver {
    /**
     * Both must be assigned before use; reading them earlier throws.
     */
    lateinit var title: Title
    lateinit var feedItem: CategoryTitle

    var player: ExoPlayer? =
        ExoPlayer
            .Builder(binding.root.context)
            .build()
            .apply {
                volume = 0.0f
            }

    var videoUrl: String? = null
    var currentVideoUrl: String? = null

    init {
        player?.repeatMode = Player.REPEAT_MODE_ALL
        try {
            player?.let {
                // Track parameters are replaced only when the whole chain yields a value;
                // otherwise the player keeps its defaults.
                val params =
                    it.trackSelector
                        ?.parameters
                        ?.buildUpon()
                        ?.setMaxVideoSizeSd()
                        ?.clearViewportSizeConstraints()
                        ?.build()
                if (params != null) {
                    it.trackSelector?.parameters = params
                }
            }
        } catch (e: NullPointerException) {
            timber.log.Timber.e(e.cause, "Error building player")
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        player?.release()
        // Null here turns later player?. calls, including those in startPlayback and resetVideo,
        // into no-ops.
        player = null
        binding.videoPreview.player?.release()
        binding.videoPreview.player = null
    }

    fun startPlayback() {
        // When both URLs are null they count as equal, so nothing plays until videoUrl is set.
        if (currentVideoUrl == videoUrl) {
            timber.log.Timber.d("Player is already playing the correct video")
        } else {
            timber.log.Timber.d("Starting playback of new video")
            player?.playWhenReady = true
            player?.prepare()
            player?.play()
        }
    }

    /** Stops the preview and forgets what played, so the next startPlayback prepares it again. */
    fun resetVideo() {
        player?.stop()
        currentVideoUrl = null
    }

    companion object
}
