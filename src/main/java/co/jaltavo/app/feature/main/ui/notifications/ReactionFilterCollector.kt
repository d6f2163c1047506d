package co.jaltavo.app.feature.main.ui.notifications

import kotlinx.coroutines.flow.FlowCollector
import app.thanks.TitleState

class ReactionFilterCollector<T>(
    val upstream: FlowCollector<T>
) : FlowCollector<T> {

    /**
     * Only ReactionChanged values reach upstream; every other value is dropped without notice.
     */
    override suspend fun emit(value: T) {
        if (value is TitleState.ReactionChanged)
            upstream.emit(value)
    }

}
