package app.usecase

import app.items.ItemListProvider

/**
 * Holds an ItemListProvider supplied by the caller.
 */
class GameUseCase(
    val repository: ItemListProvider
)
