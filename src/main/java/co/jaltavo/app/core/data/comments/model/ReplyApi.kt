/*
 * Serializable reply with nullable comment text and a liked flag; likedCount defaults to zero when
 * absent.
 */
package co.jaltavo.app.core.data.comments.model

import kotlinx.serialization.Serializable

@Serializable
data class ReplyApi(
    val comment: String?,
    val liked: Boolean,
    val likedCount: Int = 0,
)
