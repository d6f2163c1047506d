/*
 * Holds note text plus reply text and reply time, each nullable.
 */
package app.activity

import java.time.ZonedDateTime

data class NoteStub(
  val text: String?,
  val repliedText: String?,
  val repliedAt: ZonedDateTime?,
)
