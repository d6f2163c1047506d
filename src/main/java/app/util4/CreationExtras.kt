package app.util4

/**
 * Extras, passed to [ViewModelProvider.Factory.create], to create [ViewModel].
 *
 * [ViewModelProviderImpl] constructs a [ViewModel] with the extras provided to it, plus the
 * key under which the view model is stored.
 */
abstract class CreationExtras {
    /**
     * Shared by subclasses so MutableCreationExtras can copy another instance's entries directly.
     */
    internal val map = mutableMapOf<Key<*>, Any?>()

    /**
     * Key for the elements of [CreationExtras]. [T] is a type of an element
     * associated with this key.
     */
    interface Key<T>

    /**
     * Returns an element associated with the given [key].
     */
    abstract operator fun <T> get(key: Key<T>): T?

    /**
     * An empty [CreationExtras] that doesn't have any extras.
     */
    object Empty : CreationExtras() {
        // Holds no extras, so every key yields null.
        override fun <T> get(key: Key<T>): T? {
            return null
        }
    }
}
