/*
 * Serializes release and acquire of the bounded pool on one private lock object shared by all
 * threads.
 */
package app.pool

public open class SynchronizedObjectPool<T : Any>(maxSize: Int) : BoundedObjectPool<T>(maxSize) {
    private val `this`: Any = Any()
    final override fun release(instance: T): Boolean {
        synchronized(`this`) { return super.release(instance) }
    }

    final override fun acquire(): T? {
        synchronized(`this`) { return super.acquire() }
    }
}
