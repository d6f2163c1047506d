/*
 * Answers every view-model request through ViewModelInstantiator's no-argument constructor call.
 * The creation extras are never read, and the result is cast to T unchecked.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** Create a view-model from the `createViewModel` function. */
object ViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: CreationExtras
    ) = ViewModelInstantiator.createViewModel(modelClass.java) as T
}
