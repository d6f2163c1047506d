/*
 * Carries the stats and communityTopComment values decoded from JSON; each stays null when its key
 * is absent.
 */
package co.jaltavo.app.core.data.feed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StatsDto(
    @SerialName("stats")
    val stats: FeedStatsDto? = null,
    @SerialName("communityTopComment")
    val communityTopComment: CommunityTopComment? = null
)
