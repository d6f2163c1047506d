/*
 * Serializable placeholder whose four fields all default to null, so any may be absent when
 * decoded.
 */
package co.jaltavo.app.core.data.comments.model

import kotlinx.serialization.Serializable

@Serializable
data class FeedItemPlaceholderDto(
    val type: FeedItemTypeDto? = null,
    val awardCategory: AwardCategoryDto? = null,
    val topCategory: TopCategoryDto? = null,
    val suggestedTitle: SuggestedTitleDto? = null
)
