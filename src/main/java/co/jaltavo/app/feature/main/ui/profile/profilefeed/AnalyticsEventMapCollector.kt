/*
 * Maps each analytics ContentState to a Boolean loading flag and forwards it to upstream, one
 * output per input.
 */
package co.jaltavo.app.feature.main.ui.profile.profilefeed

import co.jaltavo.app.core.analytics.events.ContentState
import co.jaltavo.app.core.analytics.events.LoadState
import kotlinx.coroutines.flow.FlowCollector

class AnalyticsEventMapCollector(val upstream: FlowCollector<Boolean?>) :
    FlowCollector<ContentState<*>> {
    override suspend fun emit(value: ContentState<*>) {
        val state = value.loadState
        // Loading is matched by type and Refreshing by equality; every other load state emits
        // false.
        val newValue = state is LoadState.Loading || state == LoadState.Refreshing
        upstream.emit(newValue)
    }
}
