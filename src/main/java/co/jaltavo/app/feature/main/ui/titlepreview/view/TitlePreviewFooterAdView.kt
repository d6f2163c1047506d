/*
 * Wraps a banner ad view for the footer of the title list page, fixing its placement to the footer
 * value when the view is built. The methods for margins and the player only forward to the inner
 * banner, so callers can set spacing and playback after the view is created.
 */
package co.jaltavo.app.feature.main.ui.titlepreview.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.media3.exoplayer.ExoPlayer
import app.ui.binding.BannerAdBinding
import co.jaltavo.app.core.model.kevelad.Placement

class TitlePreviewFooterAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
) {
    private val binding = BannerAdBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    init {
        // This placement differs from the one in the non-footer ad view, and no method here
        // changes it.
        binding.bannerAd.placement = Placement.TITLE_LIST_PAGE_FOOTER
    }

    /**
     * Requires the banner's layout params to be MarginLayoutParams; only the top margin is
     * updated.
     */
    fun setMarginTop(topMargin: Int) {
        binding.bannerAd
            .updateLayoutParams<MarginLayoutParams> { this.topMargin = topMargin }
    }

    fun setMarginBottom(bottomMargin: Int) {
        binding.bannerAd
            .updateLayoutParams<MarginLayoutParams> { this.bottomMargin = bottomMargin }
    }

    /**
     * The annotation turns off lint's opt-in usage check for the player call below.
     */
    @SuppressLint("UnsafeOptInUsageError")
    fun setPlayer(player: ExoPlayer) {
        binding.bannerAd.setPlayer(player)
    }
}
