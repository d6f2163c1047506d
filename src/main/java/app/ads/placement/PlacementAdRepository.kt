/*
 * Contract for fetching placement ads and storing ad data. AdEligibilityUseCase treats a null last
 * shown time as never shown.
 */
package app.ads.placement

import app.ads.AdState
import result.Result2
import co.jaltavo.app.core.model.kevelad.Placement

interface PlacementAdRepository {
    suspend fun fetchPlacementAd(placement: Placement): Result2<AdState>

    fun saveAdUnit(adUnit: String)

    fun saveSessionToken(sessionToken: String)

    fun getLastShownTime(): Long?

    fun clearCache()
}
