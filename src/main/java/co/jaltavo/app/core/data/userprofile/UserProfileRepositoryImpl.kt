/*
 * Bridges the user profile API and a locally cached copy of the signed-in user. Most calls run a
 * request inside execute or executeResponse and turn the returned DTO into a User through
 * UserMapper, with mapping exceptions converted into Result.Failure. The cache is one JSON string
 * under UserProfileStorage.KEY_USER: fetchProfile and toStatsUiModel write it, while
 * getCurrentUser and isUsernameAvailable read it through loadUser. Country and streaming provider
 * changes are not awaited but launched as jobs on ContentUpdater instances, and observeUser
 * exposes the provider updater's update stream.
 */
package co.jaltavo.app.core.data.userprofile

import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.data.users.model.UserDto
import co.jaltavo.app.core.domain.userinfo.UserInfoStoreUseCase
import co.jaltavo.app.core.model.activities.Stats
import co.jaltavo.app.core.model.comments.FeedSort
import co.jaltavo.app.core.model.common.Country
import co.jaltavo.app.core.model.userprofile.Gender
import co.jaltavo.app.core.model.userprofile.ProfileInfoType
import co.jaltavo.app.core.model.users.User
import app.data.mapper.FilterListBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import listing.ItemList
import java.util.ArrayList
import java.util.TimeZone
import phone.PhoneNumberHasher
import streaming.CacheStreamingProvidersUseCase
import app.user.api.UserApi
import paging.mapUsersPage
import usermapping.UserMapper
import result.Result2 as Result
import result.exceptionOf
import result.isSuccess
import result.successValue

/**
 * The two ContentUpdater<Unit> dependencies are separate instances: countryUpdater only runs
 * saveCountry jobs, while streamingProvidersUpdater runs saveRecentSearches jobs and also feeds
 * observeUser.
 */
class UserProfileRepositoryImpl(
    internal val apiService: UserProfileApi,
    private val userProfileStorage: UserProfileStorage,
    internal val phoneNumberMapper: PhoneNumberHasher,
    private val saveSkinToneUseCase: UserInfoStoreUseCase,
    private val streamingProvidersUpdater: ContentUpdater<Unit>,
    private val cacheStreamingProvidersUseCase: CacheStreamingProvidersUseCase,
    private val countryUpdater: ContentUpdater<Unit>,
) : BaseRepository(), UserApi {

    override suspend fun fetchFeedPosts(
        query: String,
        isVerified: Boolean,
        includeSelf: Boolean,
        page: Int,
        cursor: String?,
        filter: String?,
        sort: FeedSort?,
    ) = mapUsersPage(execute {
        getUserProfiles(
            query,
            isVerified,
            includeSelf,
            page,
            cursor,
            filter,
            sort,
        )
    })

    override fun isUsernameAvailable(userHandle: String): Boolean {
        return userHandle == userProfileStorage.loadUser()?.handle
    }

    override suspend fun fetchUserById(userId: Int) = executeResponse { updateEmojiSkinTone(userId) }

    /**
     * Returns null both when nothing is cached and when the cached JSON fails to decode, since
     * loadUser swallows SerializationException; true is passed as UserMapper's second argument on
     * this current-user path.
     */
    override fun getCurrentUser(): User? {
        return userProfileStorage.loadUser()?.let {
            UserMapper.toUser(it, true)
        }
    }

    override suspend fun signIn(
        handle: String,
        displayName: String,
        email: String?,
        phone: String?,
        timeZone: String,
    ) = execute {
        createProfile(handle, displayName, email, phone, timeZone)
    }

    override suspend fun updateTimeZone(timeZone: TimeZone) = executeResponse {
        updateTimezone(timeZone)
    }

    override suspend fun refreshSession() = execute { randomizeProfilePhoto() }.let { result ->
        if (result is Result.Success) {
            // An exception thrown while reading the picture URL becomes Result.Failure instead of
            // escaping the suspend call.
            try {
                Result.Success(result.value.profilePicture.url)
            } catch (e: Exception) {
                Result.Failure(e)
            }
        } else {
            Result.Failure(exceptionOf(result))
        }
    }

    override suspend fun checkEmail(email: String): Result<User?> =
        execute { getUserByHandle(email) }.let { result ->
            if (result is Result.Success) {
                // A mapping failure is returned as Result.Failure. includeEmail is null here, unlike
                // the current-user paths, which pass true.
                try {
                    Result.Success(UserMapper.toUser(result.value, null))
                } catch (e: Exception) {
                    Result.Failure(e)
                }
            } else {
                Result.Failure(exceptionOf(result))
            }
        }

    /**
     * Cold flow: the request starts only when collected and runs again for each new collector. A
     * null username is sent as an empty string, and each response executeFlow delivers is emitted
     * as a mapped User.
     */
    override fun checkUsername(username: String?): Flow<User?> =
        flow {
            executeFlow(
                getUserByHandleAsFlow(username.orEmpty()),
                listener = { response ->
                    emit(UserMapper.toUser(response))
                },
            )
        }

    override suspend fun saveProfile(
        fieldsToEdit: List<ProfileInfoType>,
        name: String?,
        username: String?,
        age: Int?,
        gender: Gender?,
        topics: String?,
        region: String?,
        recommendations: String?,
        streamingProviders: String?,
    ) = executeResponse {
        updateProfile(
            changedFields = fieldsToEdit,
            profilePictureUrl = topics,
            gender = gender,
            email = recommendations,
            displayName = name,
            handle = username,
            yearOfBirth = age,
            bio = region,
            phoneNumber = streamingProviders,
        )
    }

    /**
     * asSharedFlow gives callers a read-only view, so they can collect the updater's updates but
     * cannot emit into them.
     */
    override fun observeUser() = streamingProvidersUpdater.updates.asSharedFlow()

    /**
     * If no user is cached, nothing is written and Success is still returned. Example: a cached
     * user with queueScore 10 and stats.queueScore 12 is rewritten with 12, with every other field
     * kept by copy.
     */
    override fun toStatsUiModel(stats: Stats): Result<Unit> {
        // Persist the new stats on the cached user
        userProfileStorage.loadUser()?.let { user ->
            val updatedUser = user.copy(
                queueScore = stats.queueScore,
                watchStreakCount = stats.watchStreakCount,
            )
            val prefs = userProfileStorage.prefs
            // Writes under the same key loadUser reads, so a later getCurrentUser sees the new
            // stats without a network call.
            prefs.putString(UserProfileStorage.KEY_USER, prefs.json.encodeToString(UserDto.serializer(), updatedUser))
        }

        return Result.Success(Unit)
    }

    override fun saveCountry(country: Country) {
        // launchNewJob takes the request block plus a tag string; saveCountry returns without
        // waiting, so a failed update is not reported to the caller here.
        countryUpdater.launchNewJob(
            {
                updateCountry(country)
            },
            "CountryUpdater",
            Unit,
            Unit,
            null,
        )
    }

    /**
     * On success the DTO list is mapped one by one and meta?.next becomes the list label, which is
     * null when the response has no meta.
     */
    override suspend fun fetchNotifications(page: Int) =
        execute { getSuggestedFriends(page) }.let { result ->
            if (result is Result.Success) {
                Result.Success(
                    ItemList(
                        items = result.successValue().data.map { userDto -> UserMapper.toUser(userDto, null) },
                        label = result.successValue().meta?.next,
                    ),
                )
            } else {
                Result.Failure(exceptionOf(result))
            }
        }

    override fun saveRecentSearches(recentSearches: ArrayList<String>) {
        streamingProvidersUpdater.launchNewJob(
            {
                updateStreamingProviders(recentSearches)
            },
            "StreamingProvidersUpdater",
            Unit,
            Unit,
            null,
        )
        // The local filter cache and the provider list are updated right away, without waiting for
        // the launched job, so local state can run ahead of the server.
        FilterListBuilder.cachedFilters.clear()
        cacheStreamingProvidersUseCase.repository.setWatchingProviders(recentSearches)
    }

    /**
     * On success the skin tone is stored only when the DTO has one, and the raw DTO is cached
     * before mapping; if UserMapper then throws, the cache is already updated even though Failure
     * is returned.
     */
    override suspend fun fetchProfile() = execute { getMyProfile() }.let { result ->
        if (result.isSuccess()) {
            result.successValue().emojiSkinTone?.let { emojiTone ->
                saveSkinToneUseCase.repository.setSkinTone(emojiTone)
            }

            val prefs = userProfileStorage.prefs
            prefs.putString(
                UserProfileStorage.KEY_USER,
                prefs.json.encodeToString(UserDto.serializer(), result.successValue()),
            )
        }

        if (result is Result.Success) {
            try {
                Result.Success(UserMapper.toUser(result.value, true))
            } catch (e: Exception) {
                Result.Failure(e)
            }
        } else {
            Result.Failure(exceptionOf(result))
        }
    }

    /**
     * Like checkUsername this is cold: each collection requests the profile again and wraps every
     * delivered response in Settings.
     */
    override fun getSettings(): Flow<Settings> = flow {
        executeFlow(
            getMyProfileAsFlow(),
            listener = {
                emit(Settings(it))
            },
        )
    }

    override suspend fun updateProfile(name: String?, username: String?, age: Int?, region: String?) =
        executeResponse {
            updateProfileInfo(
                displayName = name,
                handle = username,
                email = null,
                dateOfBirth = age,
                phoneNumber = null,
                isPrivate = null,
                gender = null,
                bio = region,
            )
        }

    override suspend fun fetchFeed() = execute { deleteAccount() }
}
