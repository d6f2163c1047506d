/*
 * Builds the owner's avatar for AndroidView: a bordered UserImageView carrying gameOwner's
 * verification flag and type. An image is loaded only when pictureUrl is not null.
 */
package co.jaltavo.app.swipewithfriends.results

import android.content.Context
import co.jaltavo.app.core.model.swipewithfriends.Game
import co.jaltavo.app.core.ui.view.avatar.UserImageView

internal class UserOneAvatarFactory(
    val game: Game,
) : (Context) -> UserImageView {

    override fun invoke(context: Context): UserImageView = UserImageView(context).apply {
        applyBorder()
        verified = game.gameOwner.isVerified
        verificationType = game.gameOwner.verificationType
        game.gameOwner.pictureUrl?.let { loadImage(it) }
    }
}
