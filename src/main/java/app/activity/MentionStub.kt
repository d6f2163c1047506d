package app.activity

import co.jaltavo.app.core.model.notifications.MentionType

/**
 * Carries only the mention source; equality compares that field alone.
 */
data class MentionStub(
  val source: MentionType,
)
