/*
 * Passes each content state on unchanged only when it carries data; states whose data is null are
 * dropped, not forwarded or held.
 */
package co.jaltavo.app.feature.main.ui.notifications

import co.jaltavo.app.core.analytics.events.ContentState
import kotlinx.coroutines.flow.FlowCollector

class AnalyticsEventFilterCollector<T>(
    val upstream: FlowCollector<ContentState<T>>,
) : FlowCollector<ContentState<T>> {

    override suspend fun emit(value: ContentState<T>) {
        if (value.data != null) {
            upstream.emit(value)
        }
    }
}
