/*
 * Supplied to ResultsScreen through Koin, holding a repository caller and a sync state; it adds no
 * behavior of its own.
 */
package co.jaltavo.app.swipewithfriends.results

import co.jaltavo.app.core.ui.BaseViewModel
import app.repository.usecase.RepositoryCaller
import app.repository.usecase.SyncState

class ResultsViewModel(
    val stateStackUseCase: RepositoryCaller,
    private val swipeWithFriendsGameState: SyncState
) : BaseViewModel() {
    companion object
}
