/*
 * Builds view models by searching the initializers in registration order for one whose class
 * equals the requested class, then running it on the given extras.
 */
package app.util4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Creates a view model with the first initializer registered for its class.
 */
class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val kClass = modelClass.kotlin

        // Matching uses exact class equality, so an initializer registered for a supertype never
        // matches.
        val vm = initializers
            .firstOrNull { it.clazz == kClass }
            ?.initializer
            ?.invoke(extras) ?: throw IllegalArgumentException("No initializer set for given class ${kClass.simpleName}")

        @Suppress("UNCHECKED_CAST")
        return vm as T
    }
}
