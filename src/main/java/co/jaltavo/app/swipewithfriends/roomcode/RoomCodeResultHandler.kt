package co.jaltavo.app.swipewithfriends.roomcode

import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.model.swipewithfriends.RoomCode
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue

/**
 * Result callback for the room code screen. [kind] selects the handled result:
 * 0 room code, 1 room code error, 2 game, anything else a join game error.
 */
class RoomCodeResultHandler(
    private val viewModel: RoomCodeViewModel,
    private val kind: Int
) : (Any) -> Any {

  /**
   * Returns Unit for results, false for a room code error and true for a join game error. The cast
   * throws if result doesn't match kind.
   */
  override fun invoke(result: Any): Any {
    return when (kind) {
      0 -> {
        val roomCode = result as RoomCode
        viewModel.roomCodeLiveData.value = roomCode
        Unit
      }
      1 -> {
        val errorType = result as ErrorType
        // Errors are posted through setLiveDataValue, while results set value directly.
        viewModel.roomCodeErrors.setLiveDataValue(errorType)
        false
      }
      2 -> {
        val game = result as Game
        viewModel.gameLiveData.value = game
        Unit
      }
      else -> {
        val errorType = result as ErrorType
        viewModel.gameErrors.setLiveDataValue(errorType)
        true
      }
    }
  }
}
