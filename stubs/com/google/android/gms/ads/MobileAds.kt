// Stand-in for com.google.android.gms.ads.MobileAds of the Google Mobile Ads SDK
// (play-services-ads-api): no registry here serves it. There is no ads service to start.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {

    @JvmStatic
    fun initialize(context: Context) {
        // Nothing to start: the stand-in AdView loads no ad.
    }
}
