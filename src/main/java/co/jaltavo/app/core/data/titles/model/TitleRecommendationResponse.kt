/*
 * Serializable wrapper whose only field is a list of TitleRecommendation entries.
 */
package co.jaltavo.app.core.data.titles.model

import kotlinx.serialization.Serializable

@Serializable
data class TitleRecommendationResponse(
    val recommendations: List<TitleRecommendation>,
)
