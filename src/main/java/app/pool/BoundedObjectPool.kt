/*
 * Keeps up to a fixed number of reusable objects in an array used as a stack: release pushes onto
 * the top, and acquire pops the most recently released one.
 */
package app.pool

import androidx.core.util.Pools.Pool

public open class BoundedObjectPool<T : Any>(maxSize: Int) : Pool<T> {
    private val items: Array<Any?>
    private var size = 0

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls<Any>(maxSize)
    }

    override fun release(instance: T): Boolean {
        // Identity scan over pooled items, so each release costs time proportional to the current
        // pool size.
        for (i in 0 until size) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < items.size) {
            items[size] = instance
            size++

            return true
        }
        return false
    }

    override fun acquire(): T? {
        if (size > 0) {
            size--

            val item = items[size]

            items[size] = null

            return item as T
        }

        return null
    }
}
