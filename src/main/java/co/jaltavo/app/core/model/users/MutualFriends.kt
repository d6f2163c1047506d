/*
 * Parcelable holder of a mutual-friend count and a list of users; nothing ties count to
 * users.size.
 */
package co.jaltavo.app.core.model.users

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MutualFriends(
    val count: Int,
    val users: List<User>
) : Parcelable
