/*
 * Decodes a titles batch with kotlinx.serialization: its id, a state string, and import counts
 * read from the JSON key "imported".
 */
package co.jaltavo.app.core.data.titles.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TitlesBatchDto(
    val batchId: String,
    val state: String,

    @SerialName("imported")
    val importInfoDto: ImportInfoDto
) {
    /**
     * Each count may be JSON null.
     */
    @Serializable
    data class ImportInfoDto(
        val countImported: Int?,
        val countSearched: Int?,
        val countFound: Int?,
        val countInvoked: Int?,
    )
}
