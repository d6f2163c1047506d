/*
 * Serializable badge from the API; score maps the "queueScore" key and a missing progress defaults
 * to null.
 */
package co.jaltavo.app.core.data.badges.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BadgeDto(
    val id: String,
    val name: String,
    val description: String,
    val queuePlus: Boolean,
    val state: String,
    @SerialName("queueScore")
    val score: Int,
    val progress: ProgressDto? = null
)
