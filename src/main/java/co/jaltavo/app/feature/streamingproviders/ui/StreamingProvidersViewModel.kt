package co.jaltavo.app.feature.streamingproviders.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import changes.StreamingProvidersChangesUseCase
import co.jaltavo.app.core.domain.profile.UpdateProfileUseCase
import co.jaltavo.app.core.common.events.ActionState
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.model.common.FilterType
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.SingleLiveEvent
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import usecase.StreamingProvidersUseCase

class StreamingProvidersViewModel(
    private val streamingProvidersUseCase: StreamingProvidersUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val streamingProvidersChangesUseCase: StreamingProvidersChangesUseCase
) : BaseViewModel() {

    val providers = MutableLiveData<List<Filter>>()

    val events = SingleLiveEvent<Any>()

    var selectedProviderNames: List<String> = listOf()

    init {
        // Collected in viewModelScope, so the collection stops when the ViewModel is cleared.
        // Failed saves are dropped and never reach the screen.
        viewModelScope.launch {
            // A saved selection is handed to the screen as the selected ids joined with commas
            streamingProvidersChangesUseCase.repository.observeUser()
                .filter { it.actionState == ActionState.SUCCESS }
                .collect { events.value = selectedProviderNames.joinToString(",") }
        }
    }

    fun loadStreamingProviders() {
        launchRequest({ streamingProvidersUseCase.repository.getFilters(null, false) }, { result ->
            providers.value = (result as List<Filter>).filter { it.type == FilterType.STREAMING_PROVIDER && it.imageUrl != null }
        })
    }

    fun saveSelectedProviders() {
        // Holds the ids of the selected filters, not their display names. Filters with a null id
        // are skipped. If the providers have not loaded yet, this becomes an empty list.
        selectedProviderNames = providers.value.orEmpty().filter { it.isSelected }.mapNotNull { it.id }
        updateProfileUseCase.repository.saveRecentSearches(ArrayList(selectedProviderNames))
    }

    /**
     * Fires once the selection is saved on close; the screen then leaves.
     */
    val closeEvent = SingleLiveEvent<Any>()

    /**
     * Saves the selected providers and asks the screen to leave.
     */
    fun close() {
        saveSelectedProviders()
        closeEvent.value = Unit
    }
}
