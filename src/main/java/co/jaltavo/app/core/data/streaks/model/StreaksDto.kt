/*
 * Pairs a list of streaks with a separate badge list, apart from each streak's own badges, as one
 * serializable value.
 */
package co.jaltavo.app.core.data.streaks.model

import co.jaltavo.app.core.data.badges.model.BadgeDto
import kotlinx.serialization.Serializable

@Serializable
data class StreaksDto(
    val streaks: List<StreakDto>,
    val badges: List<BadgeDto>,
)
