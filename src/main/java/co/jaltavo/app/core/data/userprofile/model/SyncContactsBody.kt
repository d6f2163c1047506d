/*
 * Serializable body that wraps a list of contact strings under the field contacts.
 */
package co.jaltavo.app.core.data.userprofile.model

import kotlinx.serialization.Serializable

@Serializable
data class SyncContactsBody(
    val contacts: List<String>,
)
