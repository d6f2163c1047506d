/*
 * Pairs a view model class with the function that builds it from creation extras, so a factory can
 * look initializers up by clazz.
 */
package app.util4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import functions.ActionHandler
import kotlin.reflect.KClass

class ViewModelInitializer<T : ViewModel>(
    val clazz: KClass<T>,
    val initializer: ActionHandler<in CreationExtras, out T>,
) {
    constructor(clazz: Class<T>, initializer: ActionHandler<in CreationExtras, out T>) : this(clazz.kotlin, initializer)
}
