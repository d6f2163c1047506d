package co.jaltavo.app.core.data.users

import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.data.userprofile.UserProfileApi
import co.jaltavo.app.core.data.userprofile.model.SyncContactsRequest
import co.jaltavo.app.core.data.userprofile.model.SyncContactsResponse
import co.jaltavo.app.core.data.users.model.UserDto
import co.jaltavo.app.core.data.users.model.UsersResponse
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.model.users.UserFilter
import usermapping.UserMapper
import paging.mapUsersPage
import repository.UsersRepository
import result.Result
import result.errorOf

class UsersRepositoryImpl(
    private val userProfileApiService: UserProfileApi,
    private val usersApiService: UsersApi,
) : BaseRepository(), UsersRepository {

    /**
     * The numbers are sent in a single SyncContactsRequest as given, with no check for an empty
     * list.
     */
    override suspend fun getContacts(numbers: ArrayList<String>): Result<List<User>> {
        val response: Result<SyncContactsResponse> = execute {
            userProfileApiService.getContacts(
                SyncContactsRequest(numbers),
            )
        }
        // Two stages: extract the DTO list, then map it; a failed call skips both and is
        // re-wrapped through errorOf.
        val users: Result<List<UserDto>> = if (response is Result.Success) {
            try {
                Result.Success(response.data.users)
            } catch (e: Exception) {
                Result.Error(e)
            }
        } else {
            Result.Error(errorOf(response))
        }
        // One element that UserMapper fails on turns the whole result into Result.Error; a partial
        // list is never returned.
        return if (users is Result.Success) {
            try {
                Result.Success(
                    users.data.map {
                        // Contact-sync users are always mapped with null as the second argument.
                        UserMapper.toUser(it, null)
                    },
                )
            } catch (e: Exception) {
                Result.Error(e)
            }
        } else {
            Result.Error(errorOf(users))
        }
    }

    /**
     * Paged lookups pass their arguments straight through and return whatever mapUsersPage builds
     * from the execute result.
     */
    override suspend fun getUsers(
        id: String,
        filter: UserFilter,
        page: Int,
        cursor: String,
    ) = mapUsersPage(
        execute {
            usersApiService.getUsers(
                id = id,
                filter = filter,
                page = page,
                cursor = cursor,
            )
        },
    )

    override suspend fun getBlockedUsers(
        page: Int,
        cursor: String,
    ) = mapUsersPage(
        execute {
            usersApiService.getBlockedUsers(
                page = page,
                cursor = cursor,
            )
        },
    )

    /**
     * Here page is a String, while the other paged calls take an Int.
     */
    override suspend fun usersToRecommend(
        id: String,
        page: String,
        cursor: String,
    ) = mapUsersPage(
        execute {
            usersApiService.usersToRecommend(
                id = id,
                page = page,
                cursor = cursor,
            )
        },
    )

    /**
     * Same two-stage flow as getContacts; a null limit is passed on unchanged.
     */
    override suspend fun topUsersToRecommend(id: String, limit: Int?): Result<List<User>> {
        val response: Result<UsersResponse> = execute {
            usersApiService.topUsersToRecommend(
                id = id,
                limit = limit,
            )
        }
        val users: Result<List<UserDto>> = if (response is Result.Success) {
            try {
                Result.Success(response.data.users)
            } catch (e: Exception) {
                Result.Error(e)
            }
        } else {
            Result.Error(errorOf(response))
        }
        return if (users is Result.Success) {
            try {
                Result.Success(
                    users.data.map {
                        UserMapper.toUser(it, null)
                    },
                )
            } catch (e: Exception) {
                Result.Error(e)
            }
        } else {
            Result.Error(errorOf(users))
        }
    }

    override suspend fun getUsersByHandle(
        id: String,
        handle: String,
        filter: UserFilter,
        page: Int,
        cursor: String,
    ) = mapUsersPage(
        execute {
            usersApiService.getUsersByHandle(
                id = id,
                handle = handle,
                filter = filter,
                page = page,
                cursor = cursor,
            )
        },
    )
}
