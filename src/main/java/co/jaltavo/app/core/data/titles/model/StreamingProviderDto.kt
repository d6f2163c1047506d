/*
 * Serializable provider record in which type is required, while the other fields default to null
 * when their keys are absent.
 */
package co.jaltavo.app.core.data.titles.model

import kotlinx.serialization.Serializable

@Serializable
data class StreamingProviderDto(
    val id: String? = null,
    val link: String? = null,
    val type: String,
    val offer: String? = null,
    val name: String? = null,
    val imageName: String? = null,
)
