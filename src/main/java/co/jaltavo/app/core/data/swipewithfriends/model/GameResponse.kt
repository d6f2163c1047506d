/*
 * Serializable game payload: the game id plus owner and collaborator user DTOs, read from the JSON
 * keys named in SerialName.
 */
package co.jaltavo.app.core.data.swipewithfriends.model

import co.jaltavo.app.core.data.users.model.UserDto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GameResponse(
    @SerialName("gameId")
    val gameId: Int,
    @SerialName("gameOwner")
    val gameOwner: UserDto,
    @SerialName("collaborator")
    val collaborator: UserDto,
)
