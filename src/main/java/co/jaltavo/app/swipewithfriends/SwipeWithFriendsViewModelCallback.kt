/*
 * Feeds repository results into the bottom sheet view model, with the result type chosen by an
 * integer kind.
 */
package co.jaltavo.app.swipewithfriends

import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.model.swipewithfriends.RoomCode
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue

class SwipeWithFriendsViewModelCallback(
    private val viewModel: SwipeWithFriendsBottomSheetViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            // Kind 0 stores the room code and returns Unit, and any other kind posts the error and
            // returns false.
            0 -> {
                viewModel.roomCode.value = value as RoomCode
                return Unit
            }
            else -> {
                viewModel.error.setLiveDataValue(value as ErrorType)
                return false
            }
        }
    }
}
