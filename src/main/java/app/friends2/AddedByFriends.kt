package app.friends2

import co.jaltavo.app.core.model.users.User

/**
 * The count is stored apart from friends, and nothing here ties the two together.
 */
data class AddedByFriends(
  val totalUsersFollowingAndWatched: Int,
  val friends: List<User>
)
