/*
 * Decodes optional extras: stats from the key stats and a top comment from the key
 * communityTopComment.
 */
package co.jaltavo.app.core.data.comments.model

import co.jaltavo.app.core.data.feed.model.FeedStatsDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let either key be missing from the JSON.
 */
@Serializable
data class IncludesDto(
    @SerialName("stats") val feedStats: FeedStatsDto? = null,
    @SerialName("communityTopComment") val topComment: TopCommentDto? = null,
)
