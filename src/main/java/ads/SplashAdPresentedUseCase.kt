/*
 * Holds a PlacementAdRepository as a public property and defines no behaviour of its own.
 */
package ads

import app.ads.placement.PlacementAdRepository

class SplashAdPresentedUseCase(val repository: PlacementAdRepository)
