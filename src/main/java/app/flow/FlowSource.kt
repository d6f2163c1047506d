/*
 * Declares a loadable, refreshable list source that holds its items and status and publishes
 * results through a SharedFlow.
 */
package app.flow

import kotlinx.coroutines.flow.SharedFlow

interface FlowSource {
    suspend fun load(): Boolean
    suspend fun fetchLatest(force: Boolean): Boolean
    suspend fun refresh(
        force: Boolean? = null,
        showLoading: Boolean = false
    )

    var status: String
    fun getItems(): List<*>
    fun setItems(items: ArrayList<*>)

    fun getResultFlow(): SharedFlow<*>
}
