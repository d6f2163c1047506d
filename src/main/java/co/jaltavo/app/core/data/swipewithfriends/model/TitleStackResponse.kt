/*
 * Serializable response that pairs a list of titles with metadata; because meta defaults to null,
 * decoding still succeeds when the input has no meta field.
 */
package co.jaltavo.app.core.data.swipewithfriends.model

import co.jaltavo.app.core.data.titles.model.MetaResponse
import co.jaltavo.app.core.data.titles.model.TitleApi
import kotlinx.serialization.Serializable

@Serializable
data class TitleStackResponse(
    val data: List<TitleApi>,
    val meta: MetaResponse? = null,
)
