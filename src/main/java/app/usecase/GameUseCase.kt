package app.usecase

import app.items.ItemListProvider
import co.jaltavo.app.core.model.remoteconfig.Promotion

/**
 * Holds an ItemListProvider supplied by the caller.
 */
class GameUseCase(
    private val repository: ItemListProvider
) {
    /** The promotions the provider holds now. */
    fun promotions(): List<Promotion> = repository.items.filterIsInstance<Promotion>()
}
