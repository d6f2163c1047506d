/*
 * Reacts to the banner's ad load result: a failure sets the banner view's kevelAdType to
 * AdState.NoAd, and a successful load hides the view's progress bar.
 */
package co.jaltavo.app.core.ui.addView

import android.view.View
import app.ads.AdState
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BannerAdLoadListener(
    private val bannerView: BannerAdView,
) : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        bannerView.kevelAdType = AdState.NoAd
    }

    override fun onAdLoaded() {
        super.onAdLoaded()

        // A successful load only hides adLoading.
        bannerView.binding.progressBar.visibility = View.GONE
    }
}
