// Stand-in for com.google.android.gms.ads.LoadAdError of the Google Mobile Ads SDK
// (play-services-ads-api): no registry here serves it (play-services-ads-lite 19.0.1 has no LoadAdError).
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String, val domain: String) {

    companion object {
        const val ERROR_CODE_NO_FILL = 3
        const val ERROR_DOMAIN = "com.google.android.gms.ads"
    }
}
