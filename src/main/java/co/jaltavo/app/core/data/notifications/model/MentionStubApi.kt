/*
 * Serializable wrapper carrying a single source string.
 */
package co.jaltavo.app.core.data.notifications.model

import kotlinx.serialization.Serializable

@Serializable
data class MentionStubApi(
    val source: String
)
