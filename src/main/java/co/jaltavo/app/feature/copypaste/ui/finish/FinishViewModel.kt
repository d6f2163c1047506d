/*
 * Tells the finish screen to move on by emitting Unit on eventFlow whenever the repository's queue
 * store flow emits, and once more five seconds after creation. Both coroutines run in
 * viewModelScope and stop when the view model is cleared.
 */
package co.jaltavo.app.feature.copypaste.ui.finish

import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.domain.profile.UserEventsUseCase
import co.jaltavo.app.core.ui.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class FinishViewModel(
    private val queuePointsChangeUseCase: UserEventsUseCase,
) : BaseViewModel() {
    /**
     * With no replay or buffer, a Unit emitted while nothing collects is dropped.
     */
    val events = MutableSharedFlow<Unit>()
    val eventFlow = events.asSharedFlow()

    init {
        viewModelScope.launch {
            queuePointsChangeUseCase
                .userEventRepository
                .queueStoreFlow()
                .collect {
                    events.emit(Unit)
                }
        }

        // Leave the screen on its own after five seconds.
        viewModelScope.launch {
            delay(5000)
            events.emit(Unit)
        }
    }

    companion object
}
