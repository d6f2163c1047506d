/*
 * Serializable tag record whose fields map to JSON keys of the same names through SerialName.
 */
package co.jaltavo.app.core.data.titles.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only category must be present, and any absent optional key decodes to null through its default.
 */
@Serializable
data class TitleTagDto(
    @SerialName("position")
    val position: Int? = null,
    @SerialName("category")
    val category: String,
    @SerialName("navigateTo")
    val navigateTo: NavigateToDto? = null,
    @SerialName("assets")
    val assets: AssetsDto? = null,
    @SerialName("displayPriority")
    val displayPriority: List<String>? = null,
    @SerialName("attributedTitle")
    val attributedTitle: AttributedTitleDto? = null
)
