package app.viewmodel3

import T.d_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.e0_2
import kotlin.reflect.KClass

/** Create a view-model from the `createViewModel` function. */
object ViewModelFactory : e0_2.c_2 {

    /**
     * Extras are ignored; the result is cast unchecked to the requested type.
     */
    override fun <T : c0_2?> c(
        modelClass: KClass<T>,
        extras: d_2
    ) = ViewModelInstantiator.createViewModel(modelClass.java) as T
}
