package country

import co.jaltavo.app.core.common.events.ActionState
import kotlinx.coroutines.flow.map
import repository.CommonRepository

class CountryChangesUseCase(val repository: CommonRepository) {
    /** True for each country update that succeeded, false for the others. */
    fun observeCountryChanges() = repository.resultFlow.map { it.actionState == ActionState.SUCCESS }
}
