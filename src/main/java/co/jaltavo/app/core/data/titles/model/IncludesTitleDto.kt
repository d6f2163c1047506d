/*
 * Optional extra data for a title, decoded from JSON with kotlinx.serialization.
 */
package co.jaltavo.app.core.data.titles.model

import co.jaltavo.app.core.data.comments.model.TopCommentDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys tag and communityTopComment map to renamed properties.
 */
@Serializable
data class IncludesTitleDto(
    @SerialName("tag")
    val titleTag: TitleTagDto? = null,
    @SerialName("communityTopComment")
    val topComment: TopCommentDto? = null,
    val totalReviews: Int? = null
)
