/*
 * Shows one ad slot that asks an eligibility use case for an ad for its placement and then plays a
 * video, shows an image, or falls back to an AdMob medium-rectangle banner. loadAd runs the
 * request on the main thread inside the view's own coroutine scope and hands the result to
 * setKevelAdType, which picks what to show. Player and image callbacks then switch the overlay
 * through updateVisibility and log impressions, and clicks go through openClickUrl. The scope's
 * job is cancelled on detach and replaced on reattach, when the ad is fetched again only if none
 * has arrived yet.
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
import co.jaltavo.app.core.model.kevelad.Placement
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.onClick
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.ui.binding2.VideoAdOverlayBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.AppLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ads.placement.AdEligibilityUseCase
import usecase.ImpressionUseCase
import usecase.LogClickUseCase
import result.Result2

class BannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = INITIAL_STATE,
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent, CoroutineScope {
    /**
     * Inflating with this as parent attaches the overlay views directly to this layout.
     */
    internal val binding: VideoAdOverlayBinding = VideoAdOverlayBinding.inflate(LayoutInflater.from(context), this)
    private val kevelAdUseCase: AdEligibilityUseCase by inject()
    private val logClickUseCase: LogClickUseCase by inject()
    private val impressionUseCase: ImpressionUseCase by inject()
    private var job: Job = SupervisorJob()
    /**
     * The setter is renamed on the JVM so it does not clash with the setKevelAdType(AdState?)
     * method below.
     */
    internal var kevelAdType: AdState? = null
        @JvmName("putKevelAdType") internal set
    /**
     * Kept so onAttachedToWindow can fetch again and loadBannerAd can choose an ad unit.
     */
    var placement: Placement? = null

    // Once the video has started, later binds show the image instead of replaying it.
    internal var adStarted: Boolean = false

    /**
     * Read on each launch, so coroutines started after job is replaced use the new job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    init {
        // The image and CTA button share one listener type, told apart by the index passed in.
        binding.adImage.setOnClickListener(BannerAdClickListener(this, 0))
        binding.ctaButton.setOnClickListener(BannerAdClickListener(this, 1))

        binding.playerView.onAdFailure = BannerAdCallback(this, 0)
        binding.adImage.onLoadError = BannerAdCallback(this, 1)
        binding.playerView.onAdStart = {
            adStarted = true
            showVideoAndLogImpression()
        }

        // The image is shown without another impression, since the video start already logged
        // one.
        binding.playerView.onAdFinished = {
            binding.playerView.visibility = GONE
            updateVisibility(showVideo = false)
        }

        binding.adImage.onLoadSuccess = BannerAdCallback(this, 2)

        // forwardButton mutes the player and swaps itself for rewindButton, which unmutes and
        // swaps back.
        binding.forwardButton.onClick {
            binding.playerView.setMuted(true)
            binding.forwardButton.visibility = GONE
            binding.rewindButton.visibility = VISIBLE
        }
        binding.rewindButton.onClick {
            binding.playerView.setMuted(false)
            binding.rewindButton.visibility = GONE
            binding.forwardButton.visibility = VISIBLE
        }
        // muteButton resumes playback and closeButton pauses it; each hides itself and shows the
        // other.
        binding.muteButton.onClick {
            binding.playerView.player?.play()
            binding.muteButton.visibility = GONE
            binding.closeButton.visibility = VISIBLE
        }

        binding.closeButton.onClick {
            binding.playerView.player?.pause()
            binding.closeButton.visibility = GONE
            binding.muteButton.visibility = VISIBLE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fresh SupervisorJob is active, so this branch is skipped on first attach and runs only
        // once the job cancelled on detach has completed, because a completed job cannot start new
        // coroutines.
        if (job.isCompleted) {
            job = SupervisorJob()
            placement?.let { nonNullPlacement ->
                if (kevelAdType == null) {
                    loadAd(nonNullPlacement)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (job.isActive)
            job.cancel()
    }

    fun setPlayer(player: ExoPlayer) {
        binding.playerView.setupPlayer(player)
    }

    fun loadAd(placement: Placement) {
        this.placement = placement
        launch {
            try {
                // A Failure is turned into an exception so both it and any thrown error end up in
                // the same log call, and no view changes.
                when (val result = kevelAdUseCase(placement = placement)) {
                    is Result2.Success -> setKevelAdType(result.value)
                    is Result2.Failure -> throw IllegalStateException(result.throwable.toString())
                }
            } catch (e: Exception) {
                AppLogger.error(e)
            }
        }
    }

    internal fun showVideoAndLogImpression() {
        // Returns without logging when the state is NoAd, ShowFallbackAd or null.
        val kevelAdValue = kevelAdType as? AdState.KevelAd ?: return
        updateVisibility(showVideo = true)
        impressionUseCase.trackImpression(impressionUrl = kevelAdValue.impressionUrl)
    }

    fun showImageAndLogImpression() {
        val kevelAdValue = kevelAdType as? AdState.KevelAd ?: return
        updateVisibility(showVideo = false)
        impressionUseCase.trackImpression(impressionUrl = kevelAdValue.impressionUrl)
    }

    @Suppress("DEPRECATION")
    fun loadBannerAd() {
        // Only the title-list pages and the search page have banner ad units; any other placement,
        // or none, shows nothing.
        val adUnitId: String? = when (placement) {
            Placement.TITLE_LIST_PAGE, Placement.TITLE_LIST_PAGE_FOOTER -> context.getString(R.string.admob_banner_ad_title_list_page)
            Placement.SEARCH_PAGE -> context.getString(R.string.admob_banner_ad_search_page)
            else -> null
        }

        if (adUnitId == null)
            return

        val adRequest = AdRequest.Builder().build()
        val adView = AdView(context).apply {
            adSize = AdSize.MEDIUM_RECTANGLE
            setAdUnitId(adUnitId)
            loadAd(adRequest)
            adListener = BannerAdLoadListener(this@BannerAdView)
        }
        // Centre the banner in the parent.
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // 0 is ConstraintLayout's parent id, so all four edges bind to this layout.
        layoutParams.topToTop = 0
        layoutParams.bottomToBottom = 0
        layoutParams.startToStart = 0
        layoutParams.endToEnd = 0
        adView.layoutParams = layoutParams
        addView(adView)

        // Hides every overlay view so only the AdMob banner is visible.
        binding.adImage.visibility = GONE
        binding.ctaButton.visibility = GONE
        binding.playerView.visibility = GONE
        binding.timerText.visibility = GONE
        binding.progressBar.visibility = GONE
        binding.forwardButton.visibility = GONE
        binding.rewindButton.visibility = GONE
        binding.closeButton.visibility = GONE
        binding.muteButton.visibility = GONE
    }

    fun openClickUrl() {
        kevelAdType?.let { nonNullKevelAdType ->
            val kevelAdValue = nonNullKevelAdType as? AdState.KevelAd
            // An intent is built only for a non-empty deep link; without one the click is still
            // logged but nothing opens.
            val adIntent = kevelAdValue?.deepLink?.takeIf { it.isNotEmpty() }?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
            adIntent?.let { context.startActivity(it) }
            // For a non-KevelAd state clickUrl is null, so the click is logged with an empty URL.
            logClickUseCase.trackClick(url = kevelAdValue?.clickUrl.orEmpty())
        }
    }

    /**
     * For showVideo = true the player, CTA, rewind and close buttons show and the image hides; for
     * false only the image shows besides the timer. The timer is always shown and the progress
     * bar, forward and mute buttons always hidden.
     */
    private fun updateVisibility(showVideo: Boolean) {
        binding.adImage.visibility = if (showVideo) GONE else VISIBLE
        binding.timerText.visibility = VISIBLE
        binding.ctaButton.visibility = if (showVideo) VISIBLE else GONE
        binding.progressBar.visibility = GONE
        binding.forwardButton.visibility = GONE
        binding.rewindButton.visibility = if (showVideo) VISIBLE else GONE
        binding.playerView.visibility = if (showVideo) VISIBLE else GONE
        binding.closeButton.visibility = if (showVideo) VISIBLE else GONE
        binding.muteButton.visibility = GONE
    }

    internal fun setKevelAdType(kevelAdType: AdState?) {
        // Passing null only clears the stored state; the views stay as they are.
        this.kevelAdType = kevelAdType
        kevelAdType?.let { kevelAdTypeValue ->
            AppLogger.info("initAdsView $placement, kevelAdType: $kevelAdTypeValue")
            when (kevelAdTypeValue) {
                is AdState.KevelAd -> {
                    // The progress bar stays up until a player or image callback calls
                    // updateVisibility, which hides it.
                    binding.progressBar.visibility = VISIBLE
                    // Example: a video ad bound again after adStarted is true loads assetUrl as an
                    // image instead of replaying videoUrl.
                    if (!kevelAdTypeValue.hasVideo() || adStarted) {
                        binding.adImage.loadImage(url = kevelAdTypeValue.assetUrl)
                    } else {
                        binding.playerView.visibility = VISIBLE
                        binding.playerView.mediaUrl = kevelAdTypeValue.videoUrl
                        kevelAdTypeValue.videoCta?.let { videoCta ->
                            binding.ctaButton.text = videoCta
                        }
                    }
                }
                AdState.NoAd, AdState.ShowFallbackAd -> loadBannerAd()
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
