// Stand-in for com.google.android.gms.ads.AdSize of the Google Mobile Ads SDK
// (play-services-ads-api): no registry here serves it.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int) {

    companion object {
        /** The 300x250 dp banner. */
        @JvmField
        val MEDIUM_RECTANGLE = AdSize(300, 250)
    }
}
