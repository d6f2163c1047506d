package co.jaltavo.app.core.data.swipewithfriends.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields are nullable; null filters send all three as null.
 */
@Serializable
internal data class FilterBody(
    @SerialName("type")
    val type: String?,
    @SerialName("genres")
    val genres: List<String>?,
    @SerialName("streamingProviders")
    val streamingProviders: List<String>?,
)
