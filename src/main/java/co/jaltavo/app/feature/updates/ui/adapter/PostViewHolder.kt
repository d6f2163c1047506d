/*
 * Backs a feed post row: it keeps the bound feed item, title and post data, holds the callbacks
 * the click listeners call back into, and owns a muted, looping preview player. The item view's
 * emoji, reactions and thanks-to rows are wired once in init and read postItemData when clicked.
 * As a lifecycle observer it frees the player in onDestroy, and startPlayback prepares and plays
 * only when videoUrl differs from currentVideoUrl.
 */
package co.jaltavo.app.feature.updates.ui.adapter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.core.analytics.AnalyticsTab
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.titles.NavigateTo
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.core.ui.buttons.QueueRatingButton
import co.jaltavo.app.core.ui.postitem.PostItemData2
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup
import app.binding3.FeedPostBinding

class PostViewHolder(
    val binding: FeedPostBinding,
    private val analyticsTab: AnalyticsTab,
    private val autoPlay: Boolean,
    val onTitleClicked: (Title, Boolean) -> Unit,
    val onMediaClicked: (QueueMediaButton.QueueState, Title, String?) -> Unit,
    val onRatingClicked: (QueueRatingButton.RatingState, Title, String?) -> Unit,
    val onUserClickListener: (String?) -> Unit,
    val onReplyClickListener: (FeedItem) -> Unit,
    private val onPostItemReactionsClickListener: (PostItemData2.ReviewItemData) -> Unit,
    private val onEmojiReactionSelectedListener: (PostReactionsPopup.Reactions, FeedItem) -> Unit,
    private val thanksToClickListener: (PostItemData2.ReviewItemData) -> Unit,
    val onExtraClickListener: (PostItemData2) -> Unit,
    val tagClickListener: (NavigateTo, String?) -> Unit,
) : RecyclerView.ViewHolder(binding.root), DefaultLifecycleObserver {
    /**
     * Set by the binder before clicks arrive; reading any of these three earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feedItem: FeedItem
    lateinit var title: Title
    lateinit var postItemData: PostItemData2

    /**
     * Built per holder with volume 0, so previews play silent; it becomes null after onDestroy,
     * and later player?. calls then do nothing.
     */
    var player: ExoPlayer? =
        ExoPlayer
            .Builder(binding.root.context)
            .build()
            .apply {
                volume = 0.0f
            }

    /**
     * startPlayback compares these two; neither is assigned in this class.
     */
    var videoUrl: String? = null
    var currentVideoUrl: String? = null

    init {
        player?.repeatMode = Player.REPEAT_MODE_ALL
        try {
            // Caps video at standard definition and drops viewport limits; the new parameters are
            // applied only when every step of the chain returned a value.
            player?.let { player ->
                val params =
                    player.trackSelector
                        ?.parameters
                        ?.buildUpon()
                        ?.setMaxVideoSizeSd()
                        ?.clearViewportSizeConstraints()
                        ?.build()
                if (params != null) {
                    player.trackSelector?.parameters = params
                }
            }
        } catch (e: NullPointerException) {
            timber.log.Timber.e(e.cause, "Error building player")
        }
    }

    init {
        // The post's own rows: its emoji picker, its reactions count and its thanks-to button.
        binding.item.setOnEmojiReactionSelectedListener(onEmojiReactionSelectedListener)
        // Only review posts reach these callbacks; for other post data the cast yields null and
        // the click is dropped.
        binding.item.setOnPostItemReactionsClickListener {
            (postItemData as? PostItemData2.ReviewItemData)?.let(onPostItemReactionsClickListener)
        }
        binding.item.setOnThanksToClickListener {
            (postItemData as? PostItemData2.ReviewItemData)?.let(thanksToClickListener)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        player?.release()
        player = null
        // Also frees whatever player the preview view holds and detaches it.
        binding.videoPreview.player?.release()
        binding.videoPreview.player = null
    }

    fun startPlayback() {
        // With videoUrl "a" and currentVideoUrl null the else branch prepares and plays; with both
        // null they are equal and nothing starts.
        if (currentVideoUrl == videoUrl) {
            timber.log.Timber.d("Player is already playing the correct video")
        } else {
            timber.log.Timber.d("Starting playback of new video")
            player?.playWhenReady = true
            player?.prepare()
            player?.play()
        }
    }

    companion object
}
