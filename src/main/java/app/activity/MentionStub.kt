package app.activity

import co.jaltavo.app.core.model.notifications.MentionType

/**
 * Carries only the mention type; equality compares that field alone.
 */
data class MentionStub(
  val type: MentionType,
)
