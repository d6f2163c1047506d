// Stand-in for com.google.android.gms.ads.AdView of the Google Mobile Ads SDK
// (play-services-ads-api): no registry here serves it. An empty FrameLayout: it loads no ad, and
// every loadAd ends in onAdFailedToLoad with a "no fill" LoadAdError.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {

    var adSize: AdSize? = null
    var adListener: AdListener? = null
    private var adUnitId: String? = null

    fun setAdUnitId(adUnitId: String) {
        this.adUnitId = adUnitId
    }

    /**
     * Reports the failure on the main thread after the caller returns, as the SDK's load does, so
     * a listener set right after loadAd still hears it. The answer comes after a network round
     * trip ([LOAD_TIME_MS]), not at once: a listener that loads again on failure retries once per
     * round trip instead of spinning the main looper.
     */
    fun loadAd(adRequest: AdRequest) {
        Handler(Looper.getMainLooper()).postDelayed({
            adListener?.onAdFailedToLoad(
                LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.", LoadAdError.ERROR_DOMAIN)
            )
        }, LOAD_TIME_MS)
    }

    private companion object {
        const val LOAD_TIME_MS = 1_000L
    }
}
