/*
 * A sealed set of parcelable share targets: a title, a comment, a user, or the current user as a
 * singleton.
 */
package co.jaltavo.app.core.ui.share

import android.os.Parcelable
import co.jaltavo.app.core.model.comments.FeedItem
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed class ShareParams : Parcelable {
    @Parcelize
    data class Title(val title: co.jaltavo.app.core.model.titles.Title) : ShareParams()

    @Parcelize
    data class Comment(val review: FeedItem) : ShareParams() {
        /**
         * This value is not parceled, so it is recomputed from review after unparceling. Null
         * content stays null, and text inside the tags is kept: "<mention>x</mention> hi" becomes
         * "x hi".
         */
        @IgnoredOnParcel
        val sanitized =
            review.copy(
                content =
                    review.content?.replace(MENTION, "")?.replace(MENTION_CLOSED, ""),
            )
    }

    @Parcelize
    data class User(val user: co.jaltavo.app.core.model.users.User) : ShareParams()

    @Parcelize
    object Me : ShareParams()

    private companion object {
        const val MENTION = "<mention>"
        const val MENTION_CLOSED = "</mention>"
    }
}
