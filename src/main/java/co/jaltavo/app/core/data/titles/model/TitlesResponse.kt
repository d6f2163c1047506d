/*
 * Serializable titles list, read from the JSON key data, with optional meta.
 */
package co.jaltavo.app.core.data.titles.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("MaxLineLength")
@Serializable
data class TitlesResponse(
    @SerialName("data") val titles: List<TitleApi>,
    val meta: MetaResponse?,
)
