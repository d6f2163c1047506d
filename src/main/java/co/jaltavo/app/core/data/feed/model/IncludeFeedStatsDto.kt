/*
 * Holds the JSON object under the key includes, which stays null when that key is absent.
 */
package co.jaltavo.app.core.data.feed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IncludeFeedStatsDto(
    @SerialName("includes")
    val includes: StatsDto? = null
)
