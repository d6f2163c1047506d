/*
 * Serializable remote-config content entry in which only id is required, and every other field may
 * be null.
 */
package co.jaltavo.app.core.data.remoteconfig.model

import kotlinx.serialization.Serializable

@Serializable
data class ContentDto(
    val id: String,
    val actionUrl: String?,
    val text: String?,
    val highlightedText: String?,
    val subtext: String?,
    val buttonText: String?,
    val enabled: Boolean?,
)
