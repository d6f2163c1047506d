/*
 * Serializable title reference whose id, poster image and current user action all default to null.
 */
package co.jaltavo.app.core.data.titles.model

import kotlinx.serialization.Serializable

@Serializable
data class AttributedTitleDto(
    val id: String? = null,
    val posterImage: ImageApi? = null,
    val currentUserAction: String? = null
)
