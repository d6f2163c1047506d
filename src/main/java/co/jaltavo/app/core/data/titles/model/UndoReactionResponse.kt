/*
 * Serializable reply to undoing a reaction: current may be null, and a missing previous defaults
 * to null.
 */
package co.jaltavo.app.core.data.titles.model

import kotlinx.serialization.Serializable

@Serializable
public data class UndoReactionResponse(
  val revoked: String,
  val current: String?,
  val previous: String? = null,
)
