package paging

import co.jaltavo.app.core.data.users.model.UsersResponse
import co.jaltavo.app.core.model.users.User
import listing.ItemList
import result.Result2
import usermapping.UserMapper

/**
 * Maps a page of user DTOs to users; the page's label is the next page token.
 */
fun mapUsersPage(result: Result2<UsersResponse>): Result2<ItemList<User>> = when (result) {
    is Result2.Success -> try {
        Result2.Success(ItemList(result.value.users.map { UserMapper.toUser(it, null) }, result.value.meta.next))
    } catch (e: Exception) {
        Result2.Failure(e)
    }
    is Result2.Failure -> result
}
