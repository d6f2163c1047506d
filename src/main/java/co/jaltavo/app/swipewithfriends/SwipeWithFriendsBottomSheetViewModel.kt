/*
 * Holds the bottom sheet's two one-shot outputs, a room code and an error, alongside two
 * repository handles passed in at construction.
 */
package co.jaltavo.app.swipewithfriends

import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.model.swipewithfriends.RoomCode
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.SingleLiveEvent
import app.repository.usecase.RepositoryAccess
import app.repository.usecase.RepositoryBinding

class SwipeWithFriendsBottomSheetViewModel(
    val filterUseCase: RepositoryAccess,
    val roomCodeUseCase: RepositoryBinding,
) : BaseViewModel() {

    val roomCode = SingleLiveEvent<RoomCode>()
    val error = SingleLiveEvent<ErrorType>()
}
