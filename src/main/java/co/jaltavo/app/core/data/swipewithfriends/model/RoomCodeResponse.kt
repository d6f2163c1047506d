/*
 * Serializable response that holds a single room code string.
 */
package co.jaltavo.app.core.data.swipewithfriends.model

import kotlinx.serialization.Serializable

@Serializable
data class RoomCodeResponse(val roomCode: String)
