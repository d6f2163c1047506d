/*
 * Maps swipe-with-friends results from response DTOs to domain models, and a failure passes
 * through map unchanged.
 */
package mappers

import co.jaltavo.app.core.data.swipewithfriends.model.GameResponse
import co.jaltavo.app.core.data.swipewithfriends.model.RoomCodeResponse
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.model.swipewithfriends.RoomCode
import result.Result2
import result.map
import usermapping.UserMapper

@JvmName("gameToDomain")
internal fun Result2<GameResponse>.toDomain(): Result2<Game> = map { response ->
    Game(
        gameId = response.gameId,
        gameOwner = UserMapper.toUser(response.gameOwner),
        collaborator = UserMapper.toUser(response.collaborator),
    )
}

@JvmName("roomCodeToDomain")
fun Result2<RoomCodeResponse>.toDomain(): Result2<RoomCode> = map { response -> RoomCode(response.roomCode) }
