/*
 * Decodes a feed response: items come from the "data" key, includes may be absent, and meta is
 * required.
 */
package co.jaltavo.app.core.data.comments.model

import co.jaltavo.app.core.data.titles.model.MetaResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedItemsContainerDto(
    @SerialName("data") val feedItems: List<FeedItemDto>,
    val includes: IncludesDto? = null,
    val meta: MetaResponse
)
