/*
 * Serializable award category; only name is required, the rest default to null or false.
 */
package co.jaltavo.app.core.data.comments.model

import kotlinx.serialization.Serializable

@Serializable
data class AwardCategoryDto(
    val awardType: String? = null,
    val category: String? = null,
    val name: String,
    val numeration: String? = null,
    val statusBadgeVisible: Boolean? = false,
)
