/*
 * Exposes one-shot events for a fetched room code, a joined game and their errors. Each request
 * passes its result to a RoomCodeResultHandler, whose kind picks the event that receives it.
 */
package co.jaltavo.app.swipewithfriends.roomcode

import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.model.swipewithfriends.RoomCode
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.SingleLiveEvent
import app.repository.usecase.RepositoryContainer
import app.repository.usecase.RepositoryBinding

class RoomCodeViewModel(
    val joinGameWithRoomCodeUseCase: RepositoryContainer,
    val roomCodeUseCase: RepositoryBinding
) : BaseViewModel() {
  val gameLiveData = SingleLiveEvent<Game>()
  val roomCodeLiveData = SingleLiveEvent<RoomCode>()
  val roomCodeErrors = SingleLiveEvent<ErrorType>()
  val gameErrors = SingleLiveEvent<ErrorType>()

  /**
   * Success goes to handler kind 0, and a null result throws at it!!. Errors go to kind 1, which
   * returns false.
   */
  fun fetchRoomCode() = launchRequest({ roomCodeUseCase.repository.roomCode() },
    { RoomCodeResultHandler(this, 0)(it!!) }, { RoomCodeResultHandler(this, 1)(it) as Boolean })

  /**
   * Same flow for joining: kind 2 publishes the game, and kind 3 publishes the error and returns
   * true.
   */
  fun joinGame(roomCode: String) = launchRequest({ joinGameWithRoomCodeUseCase.repository.joinGameWithRoomCode(roomCode) },
    { RoomCodeResultHandler(this, 2)(it!!) }, { RoomCodeResultHandler(this, 3)(it) as Boolean })
}
