package co.jaltavo.app.feature.main.ui.profile.profilefeed

import actions.ActionUpdate as CountriesUiState
import co.jaltavo.app.core.common.events.ActionState
import kotlinx.coroutines.flow.FlowCollector

// Maps each state to its loading flag and passes it on.
class LoadingEventCollector<T>(
    @JvmField val downstream: FlowCollector<T>,
) : FlowCollector<Any> {

    /**
     * Any value that is not a CountriesUiState throws ClassCastException. The cast to T is
     * unchecked, so a wrong T fails only downstream.
     */
    override suspend fun emit(value: Any) {
        (value as CountriesUiState<*>).run {
            downstream.emit((actionState == ActionState.IN_PROGRESS) as T)
        }
    }
}
