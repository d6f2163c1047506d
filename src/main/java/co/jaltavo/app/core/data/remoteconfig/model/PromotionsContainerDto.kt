/*
 * Wraps a required, non-null list of PromotionDto entries for serialization.
 */
package co.jaltavo.app.core.data.remoteconfig.model

import kotlinx.serialization.Serializable

@Serializable
data class PromotionsContainerDto(
    val promotions: List<PromotionDto>
)
