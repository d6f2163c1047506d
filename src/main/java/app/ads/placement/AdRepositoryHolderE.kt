/*
 * Wraps a single PlacementAdRepository as a read-only public property, adding no behavior.
 */
package app.ads.placement

class AdRepositoryHolderE(
    val repository: PlacementAdRepository
)
