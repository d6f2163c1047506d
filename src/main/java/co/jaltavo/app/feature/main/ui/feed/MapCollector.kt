/*
 * Sends upstream the content of each ActionUpdate instead of the update itself. A value of any
 * other type throws on the cast.
 */
package co.jaltavo.app.feature.main.ui.feed

import kotlinx.coroutines.flow.FlowCollector
import actions.ActionUpdate

class MapCollector<T>(val upstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        upstream.emit((value as ActionUpdate<*>).content as T)
    }
}
