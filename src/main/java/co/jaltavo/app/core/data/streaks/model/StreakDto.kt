/*
 * Holds one streak's id, name and badge list as a data class that kotlinx.serialization can encode
 * and decode.
 */
package co.jaltavo.app.core.data.streaks.model

import co.jaltavo.app.core.data.badges.model.BadgeDto
import kotlinx.serialization.Serializable

@Serializable
data class StreakDto(
    val id: String,
    val name: String,
    val badges: List<BadgeDto>,
)
