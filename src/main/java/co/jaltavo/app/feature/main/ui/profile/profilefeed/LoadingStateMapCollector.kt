package co.jaltavo.app.feature.main.ui.profile.profilefeed

import kotlinx.coroutines.flow.FlowCollector
import actions.ActionUpdate as CountriesUiState
import co.jaltavo.app.core.common.events.ActionState

class LoadingStateMapCollector(val upstream: FlowCollector<Boolean?>) : FlowCollector<CountriesUiState<*>> {
    override suspend fun emit(value: CountriesUiState<*>) {
        // Every state is forwarded, finished or not, as whether it is in progress.
        return upstream.emit(value.actionState == ActionState.IN_PROGRESS)
    }
}
