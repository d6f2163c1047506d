/*
 * Serializable body that carries only a device identifier string.
 */
package co.jaltavo.app.core.data.swipewithfriends.model

import kotlinx.serialization.Serializable

@Serializable
data class JoinBody(val deviceId: String)
