package app.viewmodel3

import app.util3.GeneralUtils
import kotlinx.coroutines.CoroutineScope

/** Keyed and extra [AutoCloseable]s of a view model. */
class ViewModelCloseables {

    /**
     * Volatile so addCloseable sees a clear from another thread without taking the lock.
     */
    @Volatile
    var cleared = false

    val lock = CloseablesLock()

    /**
     * Insertion-ordered; every write in this class goes through lock.
     */
    val keyedCloseables: MutableMap<String, AutoCloseable?> = LinkedHashMap()
    val extraCloseables: MutableSet<AutoCloseable> = LinkedHashSet()

    constructor()

    /**
     * A later addCloseable with this key closes and replaces the scope.
     */
    constructor(viewModelScope: CoroutineScope) {
        // Register the scope so that it is cancelled when closed
        addCloseable(
            "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            CoroutineScopeCloseable(viewModelScope)
        )
    }

    constructor(vararg closeables: AutoCloseable) {
        extraCloseables.addAll(closeables)
    }

    constructor(
        viewModelScope: CoroutineScope,
        vararg closeables: AutoCloseable
    ) {
        // Register the scope so that it is cancelled when closed
        addCloseable(
            "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            CoroutineScopeCloseable(viewModelScope)
        )
        extraCloseables.addAll(closeables)
    }

    /**
     * Add a [closeable] under the given [key] and close the one it replaces.
     *
     * If already cleared, the [closeable] is closed right away instead.
     */
    fun addCloseable(key: String, closeable: AutoCloseable?) {
        // Once cleared, nothing is stored: the closeable is closed immediately.
        if (cleared) {
            closeQuietly(closeable)
            return
        }
        var oldCloseable: AutoCloseable?
        synchronized(lock) { oldCloseable = keyedCloseables.put(key, closeable) }
        // Closed outside the lock so a slow close does not hold up other callers. Re-adding the
        // same instance under its key closes it.
        closeQuietly(oldCloseable)
    }

    companion object {

        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            // A null closeable is skipped; any Exception from closing is rethrown wrapped in
            // RuntimeException.
            try {
                closeable?.let { GeneralUtils.closeResource(it) }
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
