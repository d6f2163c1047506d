/*
 * Serializable pair of a nullable email and a required, non-null display name.
 */
package co.jaltavo.app.core.data.userprofile.model

import kotlinx.serialization.Serializable

@Serializable
data class HandleRandomizerBody(
    val email: String?,
    val displayName: String,
)
