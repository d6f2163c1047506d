package events

import co.jaltavo.app.core.model.common.Filter
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Search screen events: the typed query and the applied filters, shared with the search result
 * tabs.
 */
object SearchEvents {
    val searchQuery = MutableSharedFlow<String>()
    val filters = MutableSharedFlow<List<Filter>>()
}
