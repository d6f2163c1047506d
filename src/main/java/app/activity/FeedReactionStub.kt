/*
 * Holds one reaction entry in which any field may be null.
 */
package app.activity

data class FeedReactionStub(
  val id: String?,
  val reactionId: String?,
  val emoji: String?,
  val count: Int?,
  val enabled: Boolean?,
  val timestamp: String?,
)
