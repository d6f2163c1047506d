package app.util4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider.Companion.VIEW_MODEL_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

class ViewModelProviderImpl internal constructor(
    val store: ViewModelStore,
    val factory: Factory,
    val extras: CreationExtras,
) {
    /**
     * Creates a [ViewModelProviderImpl], which retains ViewModels within a [ViewModelStore].
     *
     * @param owner a [ViewModelStoreOwner] whose [ViewModelStore] will back the ViewModels
     * created by the returned [ViewModelProviderImpl].
     * @param factory a [Factory] instance to instantiate new ViewModels
     * @param extras extras handed to [factory] when a new ViewModel is created
     */
    constructor(
        owner: ViewModelStoreOwner,
        factory: Factory,
        extras: CreationExtras
    ) : this(
        store = owner.viewModelStore,
        factory = factory,
        extras = extras
    )

    /**
     * Returns an existing ViewModel or creates a new one in the scope.
     *
     * @param modelClass The class of the ViewModel to create an instance of it if it is not
     * present.
     * @param key The key under which the ViewModel is stored.
     * @param VM The type parameter for the ViewModel.
     * @return A ViewModel that is an instance of the given type [VM].
     */
    operator fun <VM : ViewModel> get(modelClass: KClass<VM>, key: String): VM {
        val map = store
        val viewModel = map[key]
        // isInstance is false for null, so a missing key or a model of another class falls through
        // to creation.
        if (modelClass.isInstance(viewModel)) {
            (factory as? OnRequeryFactory)?.onRequery(viewModel!!)
            @Suppress("UNCHECKED_CAST")
            return viewModel as VM
        }
        // A copy keeps the per-key entry out of the shared extras used by later requests.
        val modifiedExtras = MutableCreationExtras(extras)
        modifiedExtras.apply { set(VIEW_MODEL_KEY, key) }
        // The newest overload is tried first. AbstractMethodError means the factory lacks it, so
        // each older overload is tried in turn.
        val vm = try {
            factory.create(modelClass, modifiedExtras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.java, modifiedExtras)
            } catch (e2: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }
        // The view model previously stored under this key is released.
        map.put(key, vm)
        // The returned instance is the one now stored under key.
        return vm
    }
}
