/*
 * Decodes an id plus the JSON "name" string, which is stored in position.
 */
package co.jaltavo.app.core.data.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SortFilterDto(
    val id: String,
    @SerialName("name")
    val position: String,
)
