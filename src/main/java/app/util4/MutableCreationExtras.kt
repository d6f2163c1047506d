package app.util4

/**
 * Implementation of [CreationExtras] that allows modification of extras.
 *
 * @param initialExtras extras to be added to this [MutableCreationExtras].
 *
 * @see [set]
 */
class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {

    init {
        // Entries are copied, so later sets on this instance never show up in the original, and
        // the reverse.
        map.putAll(initialExtras.map)
    }

    /**
     * Associates the specified [key] with the specified [t]
     *
     * @param key key with which the specified [t] is to be associated.
     * @param t extra to be associated with the specified [key].
     */
    operator fun <T> set(key: Key<T>, t: T) {
        map[key] = t
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? {
        // Unchecked cast; it holds because set only stores a value of the key's T.
        return map[key] as T?
    }
}
