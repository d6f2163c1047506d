/*
 * Serializable title record; every field except id and title defaults to null, so those keys may
 * be absent when decoding.
 */
package co.jaltavo.app.core.data.titles.model

import kotlinx.serialization.Serializable

@Serializable
data class RecentTitleApi(
    val id: String,
    val title: String,
    val posterImage: ImageApi? = null,
    val releaseYear: Int? = null,
    val releaseDate: String? = null,
    val currentUserAction: String? = null,
    val ownerContext: OwnerContext? = null,
) {
    /**
     * Owner's action and timestamp, both optional strings.
     */
    @Serializable
    data class OwnerContext(
        val titleAction: String? = null,
        val timestamp: String? = null,
    )
}
