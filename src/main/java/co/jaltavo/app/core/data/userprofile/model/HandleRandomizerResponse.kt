/*
 * Serializable pair of a handle and a display name, both required strings.
 */
package co.jaltavo.app.core.data.userprofile.model

import kotlinx.serialization.Serializable

@Serializable
data class HandleRandomizerResponse(
    val handle: String,
    val displayName: String,
)
