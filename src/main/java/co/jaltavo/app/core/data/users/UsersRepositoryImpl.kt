package co.jaltavo.app.core.data.users

import co.jaltavo.app.core.data.userprofile.UserProfileApi
import co.jaltavo.app.core.data.userprofile.model.SyncContactsBody
import co.jaltavo.app.core.data.userprofile.model.SyncContactsResponse
import co.jaltavo.app.core.data.users.model.UsersResponse
import co.jaltavo.app.core.model.users.UserFilter

internal class UsersRepositoryImpl(
    private val userProfileApiService: UserProfileApi,
    private val usersApiService: UsersApi,
) {
    /**
     * The second argument is always false for this sync.
     */
    suspend fun getContacts(contacts: List<String>): SyncContactsResponse =
        userProfileApiService.syncContacts(
            request = SyncContactsBody(
                phoneNumbers = contacts,
            ),
            false,
        )

    /**
     * The filter is sent as the enum constant's name, or null when absent, so renaming a constant
     * changes the request. Handle is always null here.
     */
    suspend fun getUsers(
        query: String,
        filter: UserFilter?,
        limit: Int,
        cursor: String?,
    ): UsersResponse = usersApiService.getUserProfiles(
        query = query,
        handle = null,
        filter = filter?.name,
        limit = limit,
        cursor = cursor
    )

    /**
     * Sends the literal "BLOCKED" instead of a UserFilter name, with no query or handle, so
     * renaming UserFilter constants leaves this request unchanged.
     */
    suspend fun getBlockedUsers(
        limit: Int,
        cursor: String?,
    ): UsersResponse = usersApiService.getUserProfiles(
        query = null,
        filter = "BLOCKED",
        handle = null,
        limit = limit,
        cursor = cursor
    )

    /**
     * Unlike getUsers, the filter is required and the query may be null.
     */
    suspend fun getUsersByHandle(
        query: String?,
        handle: String,
        filter: UserFilter,
        limit: Int,
        cursor: String?,
    ): UsersResponse = usersApiService.getUserProfiles(
        query = query,
        filter = filter.name,
        handle = handle,
        limit = limit,
        cursor = cursor
    )

    suspend fun topUsersToRecommend(userId: String, limit: Int?): UsersResponse =
        userProfileApiService.getTopRecommendedUsers(userId, limit)

    suspend fun usersToRecommend(
        topicId: String,
        filter: String,
        cursor: String
    ): UsersResponse =
        userProfileApiService.getUserRecommendations(topicId, filter, cursor)
}
