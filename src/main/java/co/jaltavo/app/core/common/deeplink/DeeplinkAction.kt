/*
 * Closed set of parcelable deeplink actions, so an action can be put in a Bundle and handled
 * exhaustively with when.
 */
package co.jaltavo.app.core.common.deeplink

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DeeplinkAction : Parcelable {

    @Parcelize
    class ResetPassword(val token: String) : DeeplinkAction()

    @Parcelize
    class SwipeWithFriends(val count: Int) : DeeplinkAction()

    @Parcelize
    class TitlePreview(val titleId: String) : DeeplinkAction()

    /**
     * Carries three values: a title id, a numeric comment id and a user handle.
     */
    @Parcelize
    class CommentList(
        val titleId: String,
        val commentId: Long,
        val userHandle: String,
    ) : DeeplinkAction()

    @Parcelize
    class UserProfile(val handle: String) : DeeplinkAction()

    @Parcelize
    class VerifyEmail(val token: String) : DeeplinkAction()
}
