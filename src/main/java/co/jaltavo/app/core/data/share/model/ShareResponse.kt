/*
 * Serializable share reply whose link the repository returns as its success value.
 */
package co.jaltavo.app.core.data.share.model

import kotlinx.serialization.Serializable

@Serializable
data class ShareResponse(
    val link: String,
)
