/*
 * Serializable wrapper that nests a single TitleApi value under the title key.
 */
package co.jaltavo.app.core.data.comments.model

import co.jaltavo.app.core.data.titles.model.TitleApi
import kotlinx.serialization.Serializable

@Serializable
data class SuggestedTitleDto(
    val title: TitleApi,
)
