/*
 * Fetches users from two API services and turns the responses into Result2 values holding domain
 * users. Each override runs one helper call inside execute. Paged listings hand that Result2 to
 * mapUsersPage. The two list methods instead unwrap the response and map each UserDto with
 * UserMapper themselves. The only state is the two services passed to the constructor, so calls
 * need no particular order.
 */
package co.jaltavo.app.core.data.users

import co.jaltavo.app.core.data.userprofile.UserProfileApi
import co.jaltavo.app.core.data.userprofile.model.SyncContactsBody
import co.jaltavo.app.core.data.userprofile.model.SyncContactsResponse
import co.jaltavo.app.core.data.users.model.UsersResponse
import co.jaltavo.app.core.model.users.UserFilter
import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.data.users.model.UserDto
import co.jaltavo.app.core.model.users.User
import usermapping.UserMapper
import paging.mapUsersPage
import repository.UsersRepository
import result.Result2
import result.exceptionOf

internal class UsersRepositoryImpl(
    private val userProfileApiService: UserProfileApi,
    private val usersApiService: UsersApi,
) : BaseRepository(), UsersRepository {
    /**
     * Sends the numbers in one SyncContactsBody with false as the second argument and returns the
     * response unchanged; any exception reaches the caller, which in fetchContacts is execute.
     */
    suspend fun getContacts(contacts: List<String>): SyncContactsResponse =
        userProfileApiService.syncContacts(
            SyncContactsBody(
                contacts = contacts,
            ),
            false,
        )

    /**
     * The second argument of getUserProfiles is always null here, and the filter goes out as
     * filter?.name, so a null filter sends null.
     */
    suspend fun getUsers(
        query: String,
        filter: UserFilter?,
        limit: Int,
        cursor: String?,
    ): UsersResponse = usersApiService.getUserProfiles(
        query,
        null,
        filter?.name,
        limit,
        cursor
    )

    /**
     * Uses the same endpoint as getUsers, but query and the second argument are null and the
     * filter is always the string "BLOCKED".
     */
    suspend fun getBlockedUsers(
        limit: Int,
        cursor: String?,
    ): UsersResponse = usersApiService.getUserProfiles(
        null,
        null,
        "BLOCKED",
        limit,
        cursor
    )

    /**
     * Here the filter is non-null, so a filter name is always sent, while the query may be null.
     */
    suspend fun getUsersByHandle(
        query: String?,
        handle: String,
        filter: UserFilter,
        limit: Int,
        cursor: String?,
    ): UsersResponse = usersApiService.getUserProfiles(
        query,
        handle,
        filter.name,
        limit,
        cursor
    )

    suspend fun topUsersResponse(userId: String, limit: Int?): UsersResponse =
        userProfileApiService.getTopRecommendedUsers(userId, limit)

    /**
     * All three values are passed through unchanged; the filter here is a plain string, not a
     * UserFilter.
     */
    suspend fun usersToRecommend(
        topicId: String?,
        filter: String?,
        cursor: String?
    ): UsersResponse =
        userProfileApiService.getUserRecommendations(topicId, filter, cursor)


    /**
     * The numbers are sent in a single SyncContactsBody as given, with no check for an empty
     * list.
     */
    override suspend fun fetchContacts(numbers: ArrayList<String>): Result2<List<User>> {
        // The call runs inside execute, so it yields a Result2 value to inspect rather than a bare
        // response.
        val response: Result2<SyncContactsResponse> = execute {
            getContacts(
                numbers,
            )
        }
        // Two stages: extract the DTO list, then map it; a failed call skips both and is
        // re-wrapped through exceptionOf.
        val users: Result2<List<UserDto>> = if (response is Result2.Success) {
            try {
                Result2.Success(response.value.users)
            } catch (e: Exception) {
                Result2.Failure(e)
            }
        } else {
            Result2.Failure(exceptionOf(response))
        }
        // One element that UserMapper fails on turns the whole result into Result2.Failure; a partial
        // list is never returned.
        return if (users is Result2.Success) {
            try {
                Result2.Success(
                    users.value.map {
                        // The second argument of toUser is always null for these users.
                        UserMapper.toUser(it, null)
                    },
                )
            } catch (e: Exception) {
                Result2.Failure(e)
            }
        } else {
            Result2.Failure(exceptionOf(users))
        }
    }

    /**
     * A null id becomes an empty query through orEmpty, so getUsers always gets a non-null query.
     * The page value is the limit, so page 20 asks for at most 20 users.
     */
    override suspend fun pagedUsers(
        id: String?,
        filter: UserFilter?,
        page: Int,
        cursor: String?,
    ) = mapUsersPage(
        execute {
            getUsers(
                query = id.orEmpty(),
                filter = filter,
                limit = page,
                cursor = cursor,
            )
        },
    )

    /**
     * Lists users through getBlockedUsers, so every request carries the "BLOCKED" filter, and page
     * sets the limit.
     */
    override suspend fun fetchUsers(
        page: Int,
        cursor: String?,
    ) = mapUsersPage(
        execute {
            getBlockedUsers(
                limit = page,
                cursor = cursor,
            )
        },
    )

    /**
     * The String page is sent as the recommendations filter and id as the topicId; a null for
     * either is passed on as null.
     */
    override suspend fun followingUsers(
        id: String?,
        page: String?,
        cursor: String?,
    ) = mapUsersPage(
        execute {
            usersToRecommend(
                topicId = id,
                filter = page,
                cursor = cursor,
            )
        },
    )

    /**
     * Follows the same two-stage unwrap and mapping as fetchContacts, here on the top-recommended
     * response; limit may be null and is passed on as given.
     */
    override suspend fun topUsersToRecommend(id: String, limit: Int?): Result2<List<User>> {
        val response: Result2<UsersResponse> = execute {
            topUsersResponse(
                userId = id,
                limit = limit,
            )
        }
        val users: Result2<List<UserDto>> = if (response is Result2.Success) {
            try {
                Result2.Success(response.value.users)
            } catch (e: Exception) {
                Result2.Failure(e)
            }
        } else {
            Result2.Failure(exceptionOf(response))
        }
        return if (users is Result2.Success) {
            try {
                Result2.Success(
                    users.value.map {
                        UserMapper.toUser(it, null)
                    },
                )
            } catch (e: Exception) {
                Result2.Failure(e)
            }
        } else {
            Result2.Failure(exceptionOf(users))
        }
    }

    /**
     * The handle and filter are required while id may be null; the Result2 from execute goes to
     * mapUsersPage like the other paged methods.
     */
    override suspend fun searchUsers(
        id: String?,
        handle: String,
        filter: UserFilter,
        page: Int,
        cursor: String?,
    ) = mapUsersPage(
        execute {
            getUsersByHandle(
                query = id,
                handle = handle,
                filter = filter,
                limit = page,
                cursor = cursor,
            )
        },
    )
}
