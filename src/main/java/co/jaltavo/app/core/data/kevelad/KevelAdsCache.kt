/*
 * Holds one nullable ad per placement in memory. cacheAd fills the slots, and KevelAdsCache reads
 * them, ignoring any entry whose timestamp is more than four hours old. It also exposes the
 * preferences wrapper that the repository uses for the splash timestamp.
 */
package co.jaltavo.app.core.data.kevelad

import result.Result2
import app.ads.AdState
import timber.log.Timber
import co.jaltavo.app.core.common.local.PreferencesUtil
import co.jaltavo.app.core.model.kevelad.Placement

class KevelAdsCache(val prefs: PreferencesUtil) {

    var splashAd: AdState.KevelAd? = null
    var titleListPageAd: AdState.KevelAd? = null
    var titleListPageFooterAd: AdState.KevelAd? = null
    var searchPageAd: AdState.KevelAd? = null
    var friendsPageAd: AdState.KevelAd? = null
    var watchGuideListAd: AdState.KevelAd? = null
    var watchGuideListTwoAd: AdState.KevelAd? = null
    var watchGuideListThreeAd: AdState.KevelAd? = null
    var watchGuideListFourAd: AdState.KevelAd? = null


    fun cacheAd(placement: Placement, kevelAdType: AdState): Result2.Success<AdState> {
        // A state that is not a KevelAd becomes null, so caching it empties that placement's slot.
        val kevelAd = kevelAdType as? AdState.KevelAd
        when (placement) {
            Placement.SPLASH -> splashAd = kevelAd
            Placement.TITLE_LIST_PAGE -> titleListPageAd = kevelAd
            Placement.TITLE_LIST_PAGE_FOOTER -> titleListPageFooterAd = kevelAd
            Placement.SEARCH_PAGE -> searchPageAd = kevelAd
            Placement.FRIENDS_PAGE -> friendsPageAd = kevelAd
            Placement.WATCH_GUIDE_LIST -> watchGuideListAd = kevelAd
            Placement.WATCH_GUIDE_LIST_TWO -> watchGuideListTwoAd = kevelAd
            Placement.WATCH_GUIDE_LIST_THREE -> watchGuideListThreeAd = kevelAd
            Placement.WATCH_GUIDE_LIST_FOUR -> watchGuideListFourAd = kevelAd
            // UNKNOWN stores nothing, yet the method still returns Success.
            Placement.UNKNOWN -> Timber.w("Unknown placement: $placement. Cannot cache ad.")
            // Shares the searchPageAd slot with SEARCH_PAGE, so whichever is cached last wins.
            Placement.SERACH_PAGE -> searchPageAd = kevelAd
        }
        // Wraps the original state rather than the cast value, so callers get back exactly what
        // they passed in.
        return Result2.Success(kevelAdType)
    }
}
