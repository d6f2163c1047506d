package co.jaltavo.app.feature.share.ui

import android.graphics.Bitmap
import androidx.navigation.NavController
import app.share.social.ShareHelper
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.model.users.VerificationType
import co.jaltavo.app.core.ui.view.avatar.UserImageView

/**
 * Names the share screen's handlers use (R8's and the lowered code's) for members that stand in the
 * build under other names.
 */
internal typealias ShareUiState<T> = ShareState<T>

internal val <T> ShareState<T>.data: T? get() = value

/** R8's name of NavController.popBackStack(). */
internal fun NavController.s() = popBackStack()

internal val ShareFragment.headerBitmap get() = getHeaderBitmap()

/** ShareTargetAction is a `() -> Any`; the Snapchat callback takes it as it is. */
internal fun ShareHelper.shareStickerToSnapchat(sticker: Bitmap?, url: String, callback: () -> Any) =
    shareStickerToSnapchat(sticker, url) { callback() }

/** The comment card's avatar calls, under the names ShareCommentView writes. */
internal fun UserImageView.setVerified(verified: Boolean) { this.verified = verified }

internal fun UserImageView.setVerificationType(type: VerificationType?) { verificationType = type }

internal fun UserImageView.loadAvatar(url: String?) = loadImage(url)

internal val User.avatar get() = pictureUrl

internal val User.name get() = displayName
