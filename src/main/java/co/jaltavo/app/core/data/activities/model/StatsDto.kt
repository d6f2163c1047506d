/*
 * Serializable wire shape of the stats response, mapped into Stats.
 */
package co.jaltavo.app.core.data.activities.model

import kotlinx.serialization.Serializable

@Serializable
data class StatsDto(
    val queueScore: Int,
    val watchStreakCount: Int,
)
