/*
 * Decodes an id and a JSON "name" value, stored in genres, using kotlinx.serialization.
 */
package co.jaltavo.app.core.data.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenreDto(
    val id: String,
    @SerialName("name")
    val genres: String,
)
