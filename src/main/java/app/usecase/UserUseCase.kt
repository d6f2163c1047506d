/*
 * Holds an ItemListProvider but declares no members or behaviour of its own.
 */
package app.usecase

import app.items.ItemListProvider

class UserUseCase(
    private val repository: ItemListProvider
)
