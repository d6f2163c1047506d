/*
 * Serializable model of a batch title lookup response: one entry per item in data, with the title
 * objects carried separately under includes.
 */
package co.jaltavo.app.core.data.titles.model

import kotlinx.serialization.Serializable

@Suppress("MaxLineLength")
@Serializable
data class TitlesBatchItemsResponse(
    val data: List<Data>,
    val meta: MetaResponse?,
    val includes: Include,
) {
    @Serializable
    data class Include(
        val titles: List<TitleApi>? = null,
    )

    @Serializable
    data class Data(
        val itemId: Long,
        val titleSearchTerm: String,
        val titleId: String? = null,
        val multipleMatches: Boolean,
    )
}
