/*
 * Serializable record of a string id, a name and an integer position.
 */
package co.jaltavo.app.core.data.common.model

import kotlinx.serialization.Serializable

@Serializable
data class PredefinedFilterDto(
    val id: String,
    val name: String,
    val position: Int,
)
