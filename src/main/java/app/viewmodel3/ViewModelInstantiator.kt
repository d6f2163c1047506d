/*
 * Calls the class's declared no-argument constructor and casts the new object to ViewModel. A
 * missing, abstract or inaccessible case is rethrown as a RuntimeException naming the class. A
 * null class fails earlier at the !! and is not wrapped.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel

object ViewModelInstantiator {

    fun createViewModel(modelClass: Class<*>?) =
        try {
            modelClass!!
                .getDeclaredConstructor()
                .newInstance() as ViewModel
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
}
