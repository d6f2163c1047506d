/*
 * Serializable completed and required counts; the two optional fields default to null when absent.
 */
package co.jaltavo.app.core.data.badges.model

import kotlinx.serialization.Serializable

@Serializable
data class ProgressDto(
  val completed: Int,
  val required: Int,
  val minutesLeft: Int? = null,
  val nextWeekStart: String? = null,
)
