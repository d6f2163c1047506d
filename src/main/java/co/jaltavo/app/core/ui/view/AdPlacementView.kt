/*
 * Wraps a banner ad view inflated from a layout binding and forwards a placement, a media player
 * and vertical margins to it. A Placement passed to setPlacement reaches the banner's loadAd. The
 * margin setters change the banner's own layout params, not this container's.
 */
package co.jaltavo.app.core.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.media3.exoplayer.ExoPlayer
import co.jaltavo.app.core.model.kevelad.Placement
import org.koin.core.component.KoinComponent
import app.ui.binding2.BannerAdContainerBinding

class AdPlacementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Inflating with this as the root attaches the layout's views directly to the container, so
     * bannerAd is a child of this view.
     */
    val binding = BannerAdContainerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A null placement is ignored, so the banner keeps whatever it already shows.
     */
    private fun setPlacements(placement: Placement?) {
        placement?.let {
            binding.bannerAd.loadAd(it)
        }
    }

    fun setMarginBottom(marginBottom: Int) {
        // updateLayoutParams casts to MarginLayoutParams and reassigns them, which requests a new
        // layout. Margin values are in pixels.
        binding.bannerAd.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = marginBottom
        }
    }

    fun setMarginTop(marginTop: Int) {
        binding.bannerAd.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = marginTop
        }
    }

    fun setPlacement(placement: Placement) {
        this.setPlacements(placement)
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun setPlayer(player: ExoPlayer) {
        binding.bannerAd.setPlayer(player)
    }
}
