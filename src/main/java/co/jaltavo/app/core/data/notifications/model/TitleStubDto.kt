/*
 * Serializable data describing a title by its id and name, with an optional poster image and an
 * optional description.
 */
package co.jaltavo.app.core.data.notifications.model

import co.jaltavo.app.core.data.titles.model.ImageApi
import kotlinx.serialization.Serializable

/**
 * The two action fields default to null, so payloads that omit them still deserialize.
 */
@Serializable
data class TitleStubDto(
    val id: String,
    val title: String,
    val posterImage: ImageApi?,
    val description: String?,
    val currentUserAction: String? = null,
    val action: String? = null,
)
