/*
 * Describes one promotion that kotlinx.serialization can decode; the name and content list may be
 * null.
 */
package co.jaltavo.app.core.data.remoteconfig.model

import kotlinx.serialization.Serializable

@Serializable
data class PromotionDto(
    val titleId: String,
    val promotionName: String?,
    val isPromotionActive: Boolean,
    val showOnProduction: Boolean,
    val content: List<ContentDto>?,
)
