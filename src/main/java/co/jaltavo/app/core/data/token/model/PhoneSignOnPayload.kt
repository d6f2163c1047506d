/*
 * A module-internal payload whose serialized keys are the property names phoneNumber and code.
 */
package co.jaltavo.app.core.data.token.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PhoneSignOnPayload(
    val phoneNumber: String,
    val code: String,
)
