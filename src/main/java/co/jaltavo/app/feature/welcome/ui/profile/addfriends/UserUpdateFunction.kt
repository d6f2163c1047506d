/*
 * Kind 0 tests a user's id against the stored value; any other kind returns a copy of the user
 * with the stored status.
 */
package co.jaltavo.app.feature.welcome.ui.profile.addfriends

import co.jaltavo.app.core.model.users.User

class UserUpdateFunction(
    private val value: Any,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(user: Any?): Any {
        user as User
        return when (kind) {
            0 -> user.id == value as String
            else -> user.copy(status = value as User.Status)
        }
    }
}
