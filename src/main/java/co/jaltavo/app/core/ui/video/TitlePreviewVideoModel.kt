package co.jaltavo.app.core.ui.video

import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import com.airbnb.epoxy.EpoxyModel

/**
 * Builds the title details' video view (TitleDetailsVideoView, the inline TitlePlayerView with its
 * fullscreen button) in code and hands it the player and the trailer of the config.
 */
class TitlePreviewVideoModel : EpoxyModel<TitleDetailsVideoView>() {

    private var config: TitlePreviewVideoView.Config? = null

    private var player: ExoPlayer? = null

    fun config(config: TitlePreviewVideoView.Config): TitlePreviewVideoModel {
        onMutation()
        this.config = config
        return this
    }

    fun player(player: ExoPlayer): TitlePreviewVideoModel {
        onMutation()
        this.player = player
        return this
    }

    override fun bind(view: TitleDetailsVideoView) {
        player?.let(view::setPlayer)
        config?.let {
            view.videoData = TitlePreviewVideoView.VideoData(it.videoId, it.imageUrl, it.useTrailer)
            view.bindVideoData()
        }
    }

    override fun buildView(parent: ViewGroup): TitleDetailsVideoView {
        return TitleDetailsVideoView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }

    /** 0: Epoxy gives each model class built in code its own view type. */
    override fun getViewType(): Int = 0

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }
}
