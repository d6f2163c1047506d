/*
 * Serializable record pairing an action string with a user; both fields are required when
 * decoding.
 */
package co.jaltavo.app.core.data.titles.model

import co.jaltavo.app.core.data.users.model.UserDto
import kotlinx.serialization.Serializable

@Serializable
data class Attribution(
    val action: String,
    val user: UserDto,
)
