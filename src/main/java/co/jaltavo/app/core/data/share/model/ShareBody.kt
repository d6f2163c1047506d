/*
 * Serializable share request body; the repository fills only image and leaves the other fields
 * null.
 */
package co.jaltavo.app.core.data.share.model

import kotlinx.serialization.Serializable

@Serializable
data class ShareBody(
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val image: String? = null,
)
