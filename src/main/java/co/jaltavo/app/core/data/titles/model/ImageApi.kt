/*
 * Serializable image record with a string id and integer width and height.
 */
package co.jaltavo.app.core.data.titles.model

import kotlinx.serialization.Serializable

@Serializable
data class ImageApi(
    val id: String,
    val width: Int,
    val height: Int,
)
