/*
 * Holds one PlacementAdRepository and exposes it through a read-only public property.
 */
package app.ads.placement

class AdRepositoryHolderD(
    val repository: PlacementAdRepository
)
