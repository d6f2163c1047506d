/*
 * Converts a UserEvent into a UserEventDto, copying its type and share event.
 */
package app.mapping

import app.share.ShareEvent
import app.share.UserEvent
import app.util2.Transformer
import co.jaltavo.app.core.data.userprofile.model.ShareEventDto
import co.jaltavo.app.core.data.userprofile.model.UserEventDto

class UserEventMapper : Transformer<UserEvent, UserEventDto> {
  /**
   * A null shareEvent stays null in the DTO.
   */
  override fun transform(input: UserEvent) = UserEventDto(
    input.type,
    input.shareEvent?.let { ShareEventDto(it.target, it.content) }
  )
}
