/*
 * Builds the collaborator's avatar the same way as the owner's, but reads game.collaborator for
 * the border view, verification flag and type. loadImage runs only when the collaborator's
 * pictureUrl is not null.
 */
package co.jaltavo.app.swipewithfriends.results

import android.content.Context
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.ui.view.avatar.UserImageView

internal class UserTwoAvatarFactory(
    val game: Game,
) : (Context) -> UserImageView {

    override fun invoke(context: Context): UserImageView = UserImageView(context).apply {
        applyBorder()
        verified = game.collaborator.isVerified
        verificationType = game.collaborator.verificationType
        game.collaborator.pictureUrl?.let { loadImage(it) }
    }
}
