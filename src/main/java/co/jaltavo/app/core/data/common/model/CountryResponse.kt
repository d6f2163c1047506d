/*
 * Serializable country entry with required name and code strings.
 */
package co.jaltavo.app.core.data.common.model

import kotlinx.serialization.Serializable

@Serializable
data class CountryResponse(
    val name: String,
    val code: String
)
