/*
 * Epoxy view that shows either a TitlePlayerView or a poster image for one title, depending on
 * whether the bound video data has a URL. Epoxy sets the player and videoData props and then calls
 * bindVideoData. Because that runs after all props are set, setupPlayer has already been handed
 * the player before mediaUrl is assigned, and that assignment starts loading at once.
 */
package co.jaltavo.app.core.ui.video

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import app.ui.binding2.TitlePlayerBinding
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.extensions.loadImage
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

@OptIn(UnstableApi::class)
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TitleDetailsVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this as parent attaches the layout's views directly under this
     * ConstraintLayout.
     */
    val binding =
        TitlePlayerBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    @set:ModelProp
    lateinit var videoData: TitlePreviewVideoView.VideoData

    /**
     * DoNotHash keeps the player out of the model's equality, so a different player instance alone
     * does not make Epoxy treat the model as changed.
     */
    @SuppressLint("UnsafeOptInUsageError")
    @ModelProp(options = [ModelProp.Option.DoNotHash])
    fun setPlayer(player: ExoPlayer) =
        binding.player
            .setupPlayer(player)

    // Shows the video when a media URL is present, otherwise the placeholder image
    @AfterPropsSet
    fun bindVideoData() {
        // Only null selects the poster; an empty string still takes the video branch, where
        // playMedia loads nothing.
        val mediaUrl = videoData.videoUrl
        if (mediaUrl != null) {
            binding.player.visibility = VISIBLE
            // INVISIBLE rather than GONE keeps the hidden view's space, so both states lay out the
            // same height.
            binding.artwork.visibility = INVISIBLE
            // The setter on mediaUrl calls playMedia immediately.
            binding.player.mediaUrl = mediaUrl
            return
        }

        binding.player.visibility = INVISIBLE
        binding.artwork.visibility = VISIBLE
        binding.artwork.loadImage(videoData.posterUrl, R.drawable.img_placeholder)
    }
}
