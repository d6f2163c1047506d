/*
 * Paging metadata from JSON; only first and last are required keys.
 */
package co.jaltavo.app.core.data.titles.model

import kotlinx.serialization.Serializable

@Serializable
data class MetaResponse(
    val next: String? = null,
    val first: Boolean,
    val last: Boolean,
    val total: Int? = null
)
