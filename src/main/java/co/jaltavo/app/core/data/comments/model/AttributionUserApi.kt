/*
 * Serializable user identity whose id, handle and displayName have no defaults and are non-null.
 */
package co.jaltavo.app.core.data.comments.model

import kotlinx.serialization.Serializable

@Serializable
data class AttributionUserApi(
    val id: String,
    val handle: String,
    val displayName: String
)
