package usermapping

import co.jaltavo.app.core.data.users.model.MutualFriendsDto
import co.jaltavo.app.core.model.users.MutualFriends

object MutualFriendsMapper {
    // A missing dto gives null; each mutual friend is mapped like any other user.
    fun toMutualFriends(input: MutualFriendsDto?): MutualFriends? = input?.let { dto ->
        MutualFriends(count = dto.count, users = dto.users.map { UserMapper.toUser(it, null) })
    }
}
