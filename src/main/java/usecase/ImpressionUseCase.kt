package usecase

import app.ads.placement.PlacementAdRepository

/**
 * Reports that an ad was shown by firing its impression pixel.
 */
class ImpressionUseCase(val repository: PlacementAdRepository) {

    fun trackImpression(impressionUrl: String) = repository.saveSessionToken(impressionUrl)
}
