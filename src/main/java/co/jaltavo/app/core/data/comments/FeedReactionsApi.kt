/*
 * Decodes a reactions response: the JSON "data" array becomes the reactions list, kept alongside
 * the response's meta block.
 */
package co.jaltavo.app.core.data.comments

import co.jaltavo.app.core.data.titles.model.MetaResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedReactionsApi(

    @SerialName("data")
    val reactions: List<FeedReactionsItemApi>,

    val meta: MetaResponse

)
