/*
 * User list contract. Paged queries return an ItemList and take page and cursor arguments, while
 * contacts and recommendations return plain lists.
 */
package repository

import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.model.users.UserFilter
import listing.ItemList
import result.Result2

interface UsersRepository {
    suspend fun fetchContacts(numbers: ArrayList<String>): Result2<List<User>>

    suspend fun pagedUsers(id: String?, filter: UserFilter?, page: Int, cursor: String?): Result2<ItemList<User>>

    suspend fun fetchUsers(page: Int, cursor: String?): Result2<ItemList<User>>

    /**
     * Unlike the other paged calls, this one takes its page as a String? rather than an Int.
     */
    suspend fun followingUsers(id: String?, page: String?, cursor: String?): Result2<ItemList<User>>

    suspend fun topUsersToRecommend(id: String, limit: Int?): Result2<List<User>>

    /**
     * handle is required, and the other arguments follow pagedUsers.
     */
    suspend fun searchUsers(
        id: String?,
        handle: String,
        filter: UserFilter,
        page: Int,
        cursor: String?,
    ): Result2<ItemList<User>>
}
