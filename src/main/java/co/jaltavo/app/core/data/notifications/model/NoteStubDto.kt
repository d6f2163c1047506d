/*
 * Serializable note text with an optional reply. Each field is null when it is missing from the
 * decoded input.
 */
package co.jaltavo.app.core.data.notifications.model

import kotlinx.serialization.Serializable

@Serializable
data class NoteStubDto(
    val text: String? = null,
    val repliedText: String? = null,
    val repliedAt: String? = null,
)
