/*
 * Serializable body holding reply text in one field named comment.
 */
package co.jaltavo.app.core.data.comments.model

import kotlinx.serialization.Serializable

@Serializable
class FeedReplyBody(
    val comment: String,
)
