/*
 * Holds one feed comment with its thread ids, spoiler and deletion flags, and its reply, reaction
 * and like counts.
 */
package app.activity

import co.jaltavo.app.core.model.comments.ReactionStats

data class FeedStub(
  val id: Long,
  val threadId: Long,
  val comment: String?,
  val spoiler: Boolean,
  val deleted: Boolean,
  val commentDeleted: Boolean,
  val threadOwnerHandle: String,
  val replyCount: Int,
  val reactionCount: Int,
  val myReaction: String?,
  val topUserReactions: ReactionStats?,
  val liked: Boolean,
  val likeCount: Int,
)
