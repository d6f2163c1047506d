package app.friends2

import co.jaltavo.app.core.model.users.User

/**
 * The count is stored apart from friendsList, and nothing here ties the two together.
 */
data class AddedByFriends(
  val totalUsersFollowingAndWatched: Int,
  val friendsList: List<User>
)
