/*
 * Builds a bordered UserImageView for a context and fills it from the game collaborator's
 * verification flag, verification type and picture.
 */
package co.jaltavo.app.swipewithfriends.game

import android.content.Context
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.ui.view.avatar.UserImageView

private class MentionSpan2(private val game: Game?) : (Context) -> UserImageView {
  override fun invoke(context: Context): UserImageView = UserImageView(context).apply {
    applyBorder()
    // game must be non-null when the view is built, because the !! throws otherwise.
    val collaborator = game!!.collaborator
    verified = collaborator.isVerified
    verificationType = collaborator.verificationType
    // With no pictureUrl, loadImage is not called.
    collaborator.pictureUrl?.let { loadImage(it) }
  }
}
