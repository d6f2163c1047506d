/*
 * Request body pairing an optional note with receiver handles, serialized under the key
 * receiverHandles.
 */
package co.jaltavo.app.core.data.titles.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RecommendationBody(
    val note: String?,
    @SerialName("receiverHandles")
    val handles: List<String>,
)
