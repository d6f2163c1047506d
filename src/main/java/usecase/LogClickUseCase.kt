package usecase

import app.ads.placement.PlacementAdRepository

/**
 * Reports a tap on an ad by firing its click pixel.
 */
class LogClickUseCase(val repository: PlacementAdRepository) {

    fun trackClick(url: String) = repository.saveAdUnit(url)
}
