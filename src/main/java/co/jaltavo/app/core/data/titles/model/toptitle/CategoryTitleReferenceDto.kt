/*
 * One title entry within a category list, with optional display and viewer-related details.
 */
package co.jaltavo.app.core.data.titles.model.toptitle

import kotlinx.serialization.Serializable

/**
 * titleId and position carry no default values, unlike the rest; position alone among them accepts
 * null.
 */
@Serializable
data class CategoryTitleReferenceDto(
    val position: Int?,
    val titleId: String,
    val title: String? = null,
    val currentUserAction: String? = null,
    val followingWatchedCount: Int? = null,
    val followingWatched: List<Map<String, String>>? = null,
    val year: Int? = null,
    val status: String? = null,
)
