/*
 * Converts a title action into the avatar rating state shown for it, returning null for actions
 * that have none; transform delegates to mapTitleActionType.
 */
package app.ui.mapper

import co.jaltavo.app.core.model.users.TitleActionType
import co.jaltavo.app.core.ui.view.avatar.AvatarRatingState
import app.util2.Transformer

object TitleActionMapper : Transformer<TitleActionType, AvatarRatingState?> {

  @JvmStatic
  fun mapTitleActionType(titleActionType: TitleActionType): AvatarRatingState? {
    // Six actions map to the same-named state; any other enum value falls to else and yields null.
    return when (titleActionType) {
      TitleActionType.DISLIKE -> AvatarRatingState.DISLIKE
      TitleActionType.MEH -> AvatarRatingState.MEH
      TitleActionType.LIKE -> AvatarRatingState.LIKE
      TitleActionType.LOVE -> AvatarRatingState.LOVE
      TitleActionType.QUEUE -> AvatarRatingState.QUEUE
      TitleActionType.WATCHING -> AvatarRatingState.WATCHING
      else -> null
    }
  }

  override fun transform(titleActionType: TitleActionType): AvatarRatingState? {
    return mapTitleActionType(titleActionType)
  }
}
