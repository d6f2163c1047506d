/*
 * Serializable content type with id and name, both required strings.
 */
package co.jaltavo.app.core.data.common.model

import kotlinx.serialization.Serializable

@Serializable
data class ContentTypeDto(
    val id: String,
    val name: String
)
