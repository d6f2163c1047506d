/*
 * Holds a paged user list from dataSource and keeps it in step with two flows launched in init:
 * per-user status changes patch matching rows, and search queries go through updateQuery. Both
 * collectors live in viewModelScope until the view model is cleared.
 */
package co.jaltavo.app.core.ui.users

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.domain.userinfo.TrackUserInfoUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoSyncUseCase
import co.jaltavo.app.core.domain.users.PagedUsersUseCase
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.SingleLiveEvent
import co.jaltavo.app.core.ui.content.ContentLiveData
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import events.SearchEvents

/**
 * reverseData is not used. shouldClearList empties the list before any status
 * or query updates arrive.
 */
open class UserListViewModel(
    private val dataSource: PagedUsersUseCase,
    private val userStatusChangesUseCase: UserInfoSyncUseCase,
    val toggleUserStatusUseCase: TrackUserInfoUseCase,
    reverseData: Boolean = false,
    shouldClearList: Boolean = false,
) : ViewModel() {
    val users = ContentLiveData(
        scope = viewModelScope,
        paginationUseCase = dataSource,
    )

    val queryEvents = SingleLiveEvent<String>()

    init {
        if (shouldClearList) {
            users.setItems(listOf())
        }
        viewModelScope.launch {
            // SELECTED updates are dropped. Every other update replaces the whole list, copying
            // rows whose handle equals the id, so (alice, FOLLOWING) changes only alice, and an
            // unknown id republishes the list unchanged.
            userStatusChangesUseCase.repository.userStatusFlow().map { it.content }
                .filter { (_, status) -> status != User.Status.SELECTED }
                .collect { (userId, status) ->
                    users.setItems(
                        users.value?.data.orEmpty().map { user ->
                            when (user.handle == userId) {
                                true -> user.copy(status = status)
                                false -> user
                            }
                        }
                    )
                }
        }
        viewModelScope.launch {
            SearchEvents.searchQuery.collect { query ->
                updateQuery(query)
            }
        }
    }

    /**
     * A blank query clears the list, a repeat of the stored query does nothing, and any other
     * query emits queryEvents and reloads. The query is stored last in every case, so after a
     * blank "  " a following "cat" always reloads.
     */
    open fun updateQuery(query: String) {
        when (query.isBlank()) {
            true -> users.setItems(listOf())
            false -> when (query == dataSource.query) {
                true -> Unit
                false -> {
                    queryEvents.value = query
                    users.retry()
                    users.refresh()
                }
            }
        }
        dataSource.query = query
    }
}
