/*
 * Models an ad request's outcome as a closed set of cases: a fetched ad with media, links and
 * tracking URLs, a fallback signal, or no ad.
 */
package app.ads

import co.jaltavo.app.core.model.kevelad.Placement

sealed class AdState {
    data class KevelAd(
        val timestamp: Long,
        val videoUrl: String?,
        val assetUrl: String?,
        val deepLink: String,
        val placement: Placement,
        val impressionUrl: String,
        val videoCta: String?,
        val clickUrl: String
    ) : AdState() {
        /**
         * An empty URL counts as no video, same as null.
         */
        fun hasVideo(): Boolean = !videoUrl.isNullOrEmpty()
    }
    data object ShowFallbackAd : AdState()
    data object NoAd : AdState()
}
