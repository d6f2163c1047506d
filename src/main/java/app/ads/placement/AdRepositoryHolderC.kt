/*
 * Holds one PlacementAdRepository, exposed unchanged through a read-only public property.
 */
package app.ads.placement

class AdRepositoryHolderC(
    val repository: PlacementAdRepository
)
