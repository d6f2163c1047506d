/*
 * Serializable payload holding a single text field, encoded by kotlinx.serialization.
 */
package co.jaltavo.app.core.data.titles.model

import kotlinx.serialization.Serializable

@Serializable
data class TitlesBatchInputBody(
    val text: String
)
