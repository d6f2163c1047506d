package co.jaltavo.app.core.data.userprofile

import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.data.users.model.UserDto
import co.jaltavo.app.core.domain.userinfo.SaveSkinToneUseCase
import co.jaltavo.app.core.model.activities.Stats
import co.jaltavo.app.core.model.comments.FeedSort
import co.jaltavo.app.core.model.common.Country
import co.jaltavo.app.core.model.userprofile.Gender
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
import userlist.toUserList
import usermapping.UserMapper
import util.Result
import util.failureCause
import util.isSuccess
import util.successValue

class UserProfileRepositoryImpl(
    private val apiService: UserProfileApi,
    private val userProfileStorage: UserProfileStorage,
    private val phoneNumberMapper: PhoneNumberHasher,
    private val saveSkinToneUseCase: SaveSkinToneUseCase,
    private val streamingProvidersUpdater: ContentUpdater<Unit>,
    private val cacheStreamingProvidersUseCase: CacheStreamingProvidersUseCase,
    private val countryUpdater: ContentUpdater<Unit>,
) : BaseRepository(), UserApi {

    override suspend fun fetchFeedPosts(
        query: String?,
        isVerified: Boolean,
        includeSelf: Boolean,
        page: Int,
        cursor: String?,
        filter: String,
        sort: FeedSort,
    ) = execute {
        apiService.getUserProfiles(
            search = query,
            isVerified = isVerified,
            page = page,
            cursor = cursor,
            includeSelf = includeSelf,
            handle = filter,
            sort = sort,
        )
    }.toUserList()

    override fun isUsernameAvailable(userHandle: String): Boolean {
        // Returns true only when the given handle equals the cached user's handle. With no cached
        // user, the result is always false.
        return userHandle == userProfileStorage.loadUser()?.handle
    }

    override suspend fun fetchUserById(userId: Int) = executeResponse { apiService.updateEmojiSkinTone(userId) }

    override fun getCurrentUser(): User? {
        return userProfileStorage.loadUser()?.let {
            UserMapper.toUser(it, includeEmail = true)
        }
    }

    override suspend fun signIn(
        username: String,
        userId: String,
        email: String?,
        avatarUrl: String,
        token: String,
    ) = execute {
        apiService.createProfile(
            CreateProfileRequest(
                username = username,
                userId = userId,
                email = email,
                avatarUrl = avatarUrl,
                token = token,
            ),
        )
    }

    /**
     * Only the zone ID string is sent, for example "Europe/Berlin", not an offset.
     */
    override suspend fun updateTimeZone(timeZone: TimeZone) = executeResponse {
        apiService.updateTimezone(
            timeZoneRequest = UpdateTimeZoneRequest(timeZone = timeZone.id),
        )
    }

    override suspend fun refreshSession() = execute { apiService.getProfilePhotoRandomizer() }.let { result ->
        if (result is Result.Success) {
            // An exception thrown while reading the picture URL becomes Result.Error instead of
            // escaping the suspend call.
            try {
                Result.Success(result.data.profilePicture.url)
            } catch (e: Exception) {
                Result.Error(e)
            }
        } else {
            Result.Error(result.failureCause())
        }
    }

    override suspend fun checkEmail(email: String): Result<User?> =
        execute { apiService.getUserByHandle(handle = email) }.let { result ->
            if (result is Result.Success) {
                // A mapping failure is returned as Result.Error. includeEmail is null here, unlike
                // the current-user paths, which pass true.
                try {
                    Result.Success(UserMapper.toUser(result.data, includeEmail = null))
                } catch (e: Exception) {
                    Result.Error(e)
                }
            } else {
                Result.Error(result.failureCause())
            }
        }

    override fun checkUsername(username: String?): Flow<User?> =
        flow {
            // One User is emitted for each response passed to the listener, so collectors may
            // receive several values.
            executeFlow(
                apiService.getUserByHandleFlow(handle = username),
                listener = { response ->
                    emit(UserMapper.toUser(response))
                },
            )
        }

    override suspend fun saveProfile(
        fieldsToEdit: List<String>,
        name: String?,
        username: String?,
        age: Int?,
        gender: Gender?,
        topics: String,
        region: String,
        recommendations: String,
        streamingProviders: String,
    ) = executeResponse {
        apiService.updateProfileInfo(
            topics = fieldsToEdit,
            profilePicture = topics,
            gender = gender?.id(),
            email = recommendations,
            name = name,
            username = username,
            age = age,
            region = region,
            streamingProviders = streamingProviders,
        )
    }

    /**
     * Every caller observes the same updates stream as a read-only view.
     */
    override fun observeUser() = streamingProvidersUpdater.updates.asSharedFlow()

    override fun toStatsUiModel(stats: Stats): Result<Unit> {
        // Persist the new stats on the cached user
        userProfileStorage.loadUser()?.let { user ->
            val updatedUser = user.copy(
                queueScore = stats.queueScore,
                watchStreakCount = stats.watchStreakCount,
            )
            // The user is written back under the same key that loadUser reads, so later reads see
            // the new score and streak. With no cached user, nothing is written.
            val prefs = userProfileStorage.prefs
            prefs.putString(UserProfileStorage.KEY_USER, prefs.json.encodeToString(UserDto.serializer(), updatedUser))
        }

        // Success is returned even when no cached user existed and nothing was stored.
        return Result.Success(Unit)
    }

    override fun saveCountry(country: Country) {
        countryUpdater.launchNewJob(
            {
                apiService.updateCountry(UpdateCountryRequest(country = country.name()))
            },
            "CountryUpdater",
            Unit,
            Unit,
            null,
        )
    }

    override suspend fun fetchNotifications(page: Int) =
        execute { apiService.getSuggestedFriends(page = page) }.let { result ->
            if (result is Result.Success) {
                // Empty response data gives an empty list. next is null when the response has no
                // meta.
                Result.Success(
                    ItemList(
                        items = result.successValue().data.map { userDto -> UserMapper.toUser(userDto, includeEmail = null) },
                        next = result.successValue().meta?.next,
                    ),
                )
            } else {
                Result.Error(result.failureCause())
            }
        }

    override fun saveRecentSearches(recentSearches: ArrayList<String>) {
        streamingProvidersUpdater.launchNewJob(
            {
                apiService.updateStreamingProviders(
                    UpdateStreamingProvidersRequest(
                        streamingProviders = recentSearches,
                    ),
                )
            },
            "StreamingProvidersUpdater",
            Unit,
            Unit,
            null,
        )
        // The filter list and the provider cache are changed in this call, whatever the outcome of
        // the request passed to the job.
        FilterListBuilder.filters.clear()
        cacheStreamingProvidersUseCase.repository.cacheStreamingProviders(recentSearches)
    }

    override suspend fun fetchProfile() = execute { apiService.fetchProfile() }.let { result ->
        if (result.isSuccess()) {
            // The skin tone is saved only when the response carries one. A null tone leaves the
            // stored tone unchanged.
            result.successValue().emojiSkinTone?.let { emojiTone ->
                saveSkinToneUseCase.repository.saveEmojiSkinTone(emojiTone)
            }

            // The fetched DTO replaces the cached user before mapping. If the mapping below
            // throws, the cache still holds the new data even though an error is returned.
            val prefs = userProfileStorage.prefs
            prefs.putString(
                UserProfileStorage.KEY_USER,
                prefs.json.encodeToString(UserDto.serializer(), result.successValue()),
            )
        }

        if (result is Result.Success) {
            try {
                Result.Success(UserMapper.toUser(result.data, includeEmail = true))
            } catch (e: Exception) {
                Result.Error(e)
            }
        } else {
            Result.Error(result.failureCause())
        }
    }

    override fun getSettings(): Flow<Settings> = flow {
        executeFlow(
            apiService.getUserProfileFlow(),
            listener = {
                emit(Settings(it))
            },
        )
    }

    override suspend fun updateProfile(name: String?, username: String?, age: Int?, region: String?) =
        executeResponse {
            apiService.updateProfileInfo(
                name = name,
                username = username,
                age = age,
                region = region,
            )
        }

    override suspend fun fetchFeed() = execute { apiService.deleteAccount() }
}
