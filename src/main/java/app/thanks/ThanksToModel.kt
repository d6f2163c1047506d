/*
 * Groups a title id with the user me and two user lists.
 */
package app.thanks

import co.jaltavo.app.core.model.users.User

data class ThanksToModel(
        val titleId: String,
        val me: User,
        val thanksToInspiration: List<User>,
        val thanksToMe: List<User>
)
