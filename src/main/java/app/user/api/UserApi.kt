/*
 * Declares the user account operations: profile reads and saves, sign-in and session refresh,
 * e-mail and username checks, paged feed and notification fetches, and local saves of recent
 * searches and country. Eleven members suspend and return Result2. The rest are plain calls, and
 * checkUsername and observeUser return flows instead.
 */
package app.user.api

import co.jaltavo.app.core.model.activities.Stats
import co.jaltavo.app.core.model.comments.FeedSort
import co.jaltavo.app.core.model.common.Country
import co.jaltavo.app.core.model.userprofile.Gender
import co.jaltavo.app.core.model.userprofile.ProfileInfoType
import co.jaltavo.app.core.model.users.User
import java.util.TimeZone
import actions.ActionUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import listing.ItemList
import result.Result2

interface UserApi {
    fun getCurrentUser(): User?

    fun getSettings(): Any

    /**
     * fieldsToEdit names which profile fields to change; each value argument is nullable.
     */
    suspend fun saveProfile(
        fieldsToEdit: List<ProfileInfoType>,
        name: String?,
        username: String?,
        age: Int?,
        gender: Gender?,
        topics: String?,
        region: String?,
        recommendations: String?,
        streamingProviders: String?,
    ): Result2<Unit>

    /**
     * Creates the profile; the e-mail may be null.
     */
    suspend fun signIn(
        handle: String,
        displayName: String,
        email: String?,
        phone: String?,
        timeZone: String,
    ): Result2<Unit>

    /**
     * A successful result may still hold a null user.
     */
    suspend fun checkEmail(email: String): Result2<User?>

    /**
     * Not suspending: the lookup runs when the returned flow is collected.
     */
    fun checkUsername(username: String?): Flow<User?>

    /**
     * Returns a Boolean directly, unlike the flow-based checkUsername.
     */
    fun isUsernameAvailable(username: String): Boolean

    suspend fun refreshSession(): Result2<String>

    suspend fun fetchProfile(): Result2<User>

    suspend fun fetchFeed(): Result2<Unit>

    /**
     * Takes both a page number and a nullable cursor, along with an optional query and sort, and
     * returns a list of users.
     */
    suspend fun fetchFeedPosts(
        type: String,
        following: Boolean,
        all: Boolean,
        page: Int,
        cursor: String?,
        query: String?,
        sort: FeedSort?,
    ): Result2<ItemList<User>>

    suspend fun fetchNotifications(page: Int): Result2<ItemList<User>>

    /**
     * Emits the progress of the streaming-provider update jobs.
     */
    fun observeUser(): SharedFlow<ActionUpdate<Unit>>

    fun saveRecentSearches(recentSearches: ArrayList<String>)

    fun toStatsUiModel(stats: Stats): Result2<Unit>

    suspend fun fetchUserById(userId: Int): Result2<Unit>

    suspend fun updateProfile(
        name: String?,
        username: String?,
        age: Int?,
        region: String?,
    ): Result2<Unit>

    fun saveCountry(country: Country)

    /**
     * Takes a TimeZone, whereas signIn takes the time zone as a String.
     */
    suspend fun updateTimeZone(timeZone: TimeZone): Result2<Unit>
}
