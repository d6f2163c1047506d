/*
 * Mutable sync status holding a pending flag, a timestamp that starts at 0 and three Title lists.
 * Each list is wrapped with Collections.synchronizedList, so single calls lock, but iterating over
 * a list still needs a manual lock on it.
 */
package app.repository.usecase

import co.jaltavo.app.core.model.titles.Title
import java.util.Collections

class SyncState {
    var pending: Boolean = false
    var timestamp: Long = 0L
    val listeners: MutableList<Title> = Collections.synchronizedList(ArrayList<Title>())
    val items: MutableList<Title> = Collections.synchronizedList(ArrayList<Title>())
    val errors: MutableList<Title> = Collections.synchronizedList(ArrayList<Title>())

    companion object {}
}
