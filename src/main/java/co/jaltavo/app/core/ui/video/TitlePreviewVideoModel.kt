package co.jaltavo.app.core.ui.video

import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import com.airbnb.epoxy.EpoxyModel

/**
 * Builds TitlePreviewVideoView in code and hands it the player and the trailer of the config.
 */
class TitlePreviewVideoModel : EpoxyModel<TitlePreviewVideoView>() {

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

    override fun bind(view: TitlePreviewVideoView) {
        view.player = player
        config?.let {
            view.setVideoData(TitlePreviewVideoView.VideoData(it.videoId, it.imageUrl, it.useTrailer))
            view.setVideoSoundState(if (it.isMuted) TitlePreviewVideoView.SoundState.MUTED else TitlePreviewVideoView.SoundState.ON)
        }
        view.prepare()
    }

    override fun buildView(parent: ViewGroup): TitlePreviewVideoView {
        return TitlePreviewVideoView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }
}
