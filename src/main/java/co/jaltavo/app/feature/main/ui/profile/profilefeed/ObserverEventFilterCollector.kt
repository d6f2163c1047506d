package co.jaltavo.app.feature.main.ui.profile.profilefeed

import actions.ActionUpdate as CountriesUiState
import co.jaltavo.app.core.common.events.ActionState
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the states that should be observed.
class ObserverEventFilterCollector<T>(
    @JvmField val downstream: FlowCollector<T>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        (value as CountriesUiState<*>).run {
            // States that have not succeeded are dropped. Accepted ones pass on unchanged, and a
            // non-CountriesUiState value throws ClassCastException.
            if (actionState == ActionState.SUCCESS) {
                downstream.emit(value as T)
            }
        }
    }
}
