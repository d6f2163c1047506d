/*
 * Serves an ad for each placement from the in-memory KevelAdsCache slots while the ad is under
 * four hours old, and otherwise asks the Adzerk SDK for a decision, turning its callback into a
 * suspend result. It also fires tracking pixels through the SDK. It keeps a splash timestamp in
 * the cache's shared preferences: clearCache writes it and getLastShownTime reads it back.
 */
package co.jaltavo.app.core.data.kevelad

import result.Result2
import app.ads.AdState
import timber.log.Timber
import app.ads.placement.PlacementAdRepository
import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.model.kevelad.Placement
import com.adzerk.android.sdk.AdzerkSdk
import com.adzerk.android.sdk.rest.Request
import app.ads.mapper.PlacementIdMapper
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Preference key for a wall-clock time in milliseconds; a stored 0 is read as unset.
 */
private const val SPLASH_PRESENTED_TIME_KEY = "splashAdPresentedDate"

// Cached ads are reused for four hours
private const val FOUR_HOURS_IN_MILLIS = 14_400_000L

class KevelAdRepositoryImpl(
    private val sdk: AdzerkSdk,
    private val siteId: Long,
    val kevelAdsCache: KevelAdsCache
) : BaseRepository(), PlacementAdRepository {

    override fun saveAdUnit(bestAdUnit: String) {
        // Fires the given URL as a pixel, handing the same URL to the listener.
        sdk.firePixel(
            bestAdUnit,
            KevelClickListener(bestAdUnit)
        )
    }

    /**
     * Removes no cached ad; it only records the current time as the splash-shown time that
     * getLastShownTime returns.
     */
    override fun clearCache() {
        val preferences = kevelAdsCache.prefs.prefs
        preferences.edit()
            .putLong(SPLASH_PRESENTED_TIME_KEY, System.currentTimeMillis())
            .apply()
    }

    override suspend fun fetchPlacementAd(placement: Placement): Result2<AdState> {
        // SEARCH_PAGE and SERACH_PAGE read the same slot; UNKNOWN has no slot and always leads to
        // a network request.
        val cachedTitleListAd = when (placement) {
            Placement.SPLASH -> kevelAdsCache.splashAd
            Placement.TITLE_LIST_PAGE -> kevelAdsCache.titleListPageAd
            Placement.TITLE_LIST_PAGE_FOOTER -> kevelAdsCache.titleListPageFooterAd
            Placement.SEARCH_PAGE -> kevelAdsCache.searchPageAd
            Placement.WATCH_GUIDE_LIST -> kevelAdsCache.watchGuideListAd
            Placement.WATCH_GUIDE_LIST_TWO -> kevelAdsCache.watchGuideListTwoAd
            Placement.WATCH_GUIDE_LIST_THREE -> kevelAdsCache.watchGuideListThreeAd
            Placement.WATCH_GUIDE_LIST_FOUR -> kevelAdsCache.watchGuideListFourAd
            Placement.FRIENDS_PAGE -> kevelAdsCache.friendsPageAd
            Placement.SERACH_PAGE -> kevelAdsCache.searchPageAd
            Placement.UNKNOWN -> null
        }?.takeIf { it.timestamp + FOUR_HOURS_IN_MILLIS >= System.currentTimeMillis() }

        // Example: an ad stamped at 1,000 ms is still used when now is 14,401,000 ms, because the
        // comparison is inclusive; one millisecond later it becomes null and a request is made.
        val cachedAdResult: Result2<AdState> = if (cachedTitleListAd != null) {
            Result2.Success(cachedTitleListAd)
        } else {
            Result2.Failure(NullPointerException())
        }
        // The Failure only marks a miss; its NullPointerException is never returned to the caller.
        if (cachedAdResult is Result2.Success) {
            return cachedAdResult
        }

        // On a cache miss the ad is requested from Kevel
        return try {
            // The fetched ad is not written to kevelAdsCache in this method.
            requestAd(placement)
        } catch (exception: Exception) {
            Result2.Failure(exception)
        }
    }

    override fun getLastShownTime(): Long? {
        val preferences = kevelAdsCache.prefs.prefs
        // A missing key and a stored 0 both yield null.
        val storedValue = preferences.getLong(SPLASH_PRESENTED_TIME_KEY, 0L)
        return if (storedValue == 0L) {
            null
        } else {
            storedValue
        }
    }

    private suspend fun requestAd(placement: Placement): Result2<AdState> {
        // The continuation is handed to KevelDecisionListener to resume; if requestPlacement
        // throws synchronously, the catch resumes it with a Failure instead.
        return suspendCancellableCoroutine { continuation ->
            try {
                sdk.requestPlacement(
                    buildRequest(placement),
                    KevelDecisionListener(placement, this, continuation)
                )
            } catch (exception: Exception) {
                Timber.e("Error while loading Kevel ad: $exception")
                continuation.resume(Result2.Failure(exception), null)
            }
        }
    }

    private fun buildRequest(placement: Placement): Request {
        // The request carries a single placement whose div name is the enum name, with the
        // injected siteId and one ad type id from PlacementIdMapper.
        return Request.Builder()
            .addPlacement(
                com.adzerk.android.sdk.rest.Placement(
                    placement.name,
                    siteId,
                    intArrayOf(PlacementIdMapper.toPlacementId(placement))
                )
            )
            .build()
    }

    override fun saveSessionToken(impressionUrl: String) {
        // Fires the impression URL as a pixel; the listener receives the same URL.
        sdk.firePixel(
            impressionUrl,
            KevelImpressionListener(impressionUrl)
        )
    }
}
