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
        // Failed change results are dropped and never trigger a reload.
        viewModelScope.launch {
            // Reload the providers whenever a matching change arrives
            streamingProvidersChangesUseCase.repository.observeUser()
                .filter { it.actionState == ActionState.SUCCESS }
                .collect { loadStreamingProviders() }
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
     * Saves the selected providers and asks the screen to leave.
     */
    fun close() {
        saveSelectedProviders()
        events.value = StreamingProvidersEvent.NavigateUp
    }
}
