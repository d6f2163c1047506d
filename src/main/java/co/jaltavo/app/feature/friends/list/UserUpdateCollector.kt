/*
 * Updates the status of the first content-list item whose handle matches each incoming
 * UserStatusResult update.
 */
package co.jaltavo.app.feature.friends.list

import kotlinx.coroutines.flow.FlowCollector
import actions.ActionUpdate
import app.result2.UserStatusResult

internal class UserUpdateCollector<T>(private val model: FriendsListViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val event = value as ActionUpdate<*>
        val user = event.content as UserStatusResult
        with(model.contentLiveData) {
            // This is -1 when the data is null or no handle matches, and the copy is written only
            // when getItemAt returns an item.
            val index = this.value.data?.indexOfFirst { it.handle == user.userHandle } ?: -1
            getItemAt(index)?.also { existRaw ->
                val exist = existRaw
                setItemAt(index, exist.copy(status = user.status))
            }
        }
    }
}
