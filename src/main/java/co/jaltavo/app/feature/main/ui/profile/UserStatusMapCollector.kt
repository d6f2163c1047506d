/*
 * Maps each incoming CountriesUiState to its data field and emits that to a collector of T.
 */
package co.jaltavo.app.feature.main.ui.profile

import result.CountriesUiState
import kotlinx.coroutines.flow.FlowCollector

private class UserStatusMapCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<CountriesUiState> {
    override suspend fun emit(value: CountriesUiState) {
        // The cast to T is unchecked, so a type mismatch only shows up where downstream uses the
        // value.
        downstream.emit(value.data as T)
    }
}
