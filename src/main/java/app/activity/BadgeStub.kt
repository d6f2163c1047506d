/*
 * Holds a badge's text, state and two image URLs; progress is optional and defaults to null.
 */
package app.activity

import co.jaltavo.app.core.model.badges.BadgeProgress
import co.jaltavo.app.core.model.badges.BadgeState

data class BadgeStub(
  val id: String,
  val name: String,
  val description: String,
  val state: BadgeState,
  val imageUrl: String,
  val lockedImageUrl: String,
  val progress: BadgeProgress? = null,
)
