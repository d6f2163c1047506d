/*
 * Plays a full-screen ad as a video on its own ExoPlayer or as an image, depending on whether the
 * assigned ad has video. Setting kevelAd starts loading the media; when the video starts,
 * bindKevelAd lays out the overlay and logAddImpression reports the impression. Finish, failure,
 * image-load and countdown events go to callback objects given an index, and navigateToMain is
 * exposed for them through invokeNavigateToMain. On detach the player is released and both host
 * callbacks are cleared.
 */
package co.jaltavo.app.core.ui.addView

import app.ads.AdState
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.exoplayer.ExoPlayer
import co.jaltavo.app.core.ui.onClick
import app.ui.binding2.FullScreenAdOverlayBinding

class FullScreenAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = INITIAL_STATE,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: FullScreenAdOverlayBinding = FullScreenAdOverlayBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Built on first use, which is the setupPlayer call in init, and released in
     * onDetachedFromWindow.
     */
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(context)
            .build()
    }

    var navigateToMain: (() -> Unit)? = null
    var logAddImpression: ((kevelAd: AdState.KevelAd) -> Unit)? = null

    init {
        // The image and player open a non-empty deep link; the CTA button uses its own listener.
        binding.adImage.setOnClickListener {
            kevelAd?.deepLink?.takeIf { it.isNotEmpty() }?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
        binding.ctaButton.setOnClickListener(FullScreenAdClickListener(this, 0))
        binding.playerView.setOnClickListener {
            kevelAd?.deepLink?.takeIf { it.isNotEmpty() }?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }

        binding.progressCounter.onFinished = FullScreenAdCallback(this, 1)

        binding.playerView.setupPlayer(player = player)
        binding.playerView.onAdFinished = FullScreenAdCallback(this, 2)
        binding.playerView.onAdFailure = FullScreenAdCallback(this, 3)

        binding.adImage.onLoadError = FullScreenAdCallback(this, 4)
        binding.playerView.onAdStart = {
            kevelAd?.let { kevelAdValue ->
                bindKevelAd(kevelAdValue)
                // Runs after bindKevelAd, so the overlay already matches the ad when the host is
                // told.
                logAddImpression?.invoke(kevelAdValue)
            }
        }
        binding.adImage.onLoadSuccess = FullScreenAdCallback(this, 0)

        binding.closeButton.onClick(FullScreenSoundToggleListener(binding, 0))
        binding.muteButton.onClick(FullScreenSoundToggleListener(binding, 1))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player.release()
        // Cleared so the host's lambdas are not held after the view leaves the window.
        navigateToMain = null
        logAddImpression = null
    }

    var kevelAd: AdState.KevelAd? = null
        set(value) {
            field = value
            // Assigning null leaves the current image or video on screen.
            field?.let { kevelAdValue ->
                if (kevelAdValue.hasVideo()) {
                    binding.playerView.visibility = VISIBLE
                    binding.playerView.mediaUrl = kevelAdValue.videoUrl
                } else {
                    binding.adImage.loadImage(url = kevelAdValue.assetUrl)
                }
            }
        }

    fun invokeNavigateToMain() {
        navigateToMain?.invoke()
    }

    fun bindKevelAd(kevelAd: AdState.KevelAd) {
        // Example: an ad with no video URL shows the image and hides the player and overlay frame;
        // the CTA, counter and timer show either way.
        binding.adImage.visibility = if (kevelAd.videoUrl.isNullOrEmpty()) VISIBLE else GONE
        binding.ctaButton.visibility = VISIBLE
        binding.playerView.visibility = if (kevelAd.hasVideo()) VISIBLE else GONE
        binding.overlayFrame.visibility = if (kevelAd.hasVideo()) VISIBLE else GONE
        binding.progressCounter.visibility = VISIBLE
        binding.timerText.visibility = VISIBLE
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
