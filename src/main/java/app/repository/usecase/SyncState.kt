package app.repository.usecase

import java.util.Collections

class SyncState {
    var pending: Boolean = false
    var timestamp: Long = 0L
    /**
     * Each list call is synchronized, but iterating still needs a lock on the list.
     */
    val listeners: MutableList<Any?> = Collections.synchronizedList(ArrayList<Any?>())
    val items: MutableList<Any?> = Collections.synchronizedList(ArrayList<Any?>())
    val errors: MutableList<Any?> = Collections.synchronizedList(ArrayList<Any?>())

    companion object {}
}
