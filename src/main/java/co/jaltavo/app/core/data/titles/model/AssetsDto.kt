/*
 * Serializable asset fields (text, color, animation flag and image name), each defaulting to null
 * when absent.
 */
package co.jaltavo.app.core.data.titles.model

import kotlinx.serialization.Serializable

@Serializable
data class AssetsDto(
    val text: String? = null,
    val color: String? = null,
    val animated: Boolean? = null,
    val imageName: String? = null
)
