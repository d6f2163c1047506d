/*
 * Pairs a user's handle with that user's status as one value.
 */
package app.result2

import co.jaltavo.app.core.model.users.User

data class UserStatusResult(
    val userHandle: String,
    val status: User.Status,
)
