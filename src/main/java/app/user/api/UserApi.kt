package app.user.api

import android.net.Uri
import co.jaltavo.app.core.model.activities.Stats
import co.jaltavo.app.core.model.comments.FeedSort
import co.jaltavo.app.core.model.common.Country
import co.jaltavo.app.core.model.userprofile.Gender
import co.jaltavo.app.core.model.users.User
import java.util.TimeZone
import kotlinx.coroutines.flow.K_2
import stats.StatsUi

/**
 * Mixes suspending network calls with blocking calls. Several report failure through Result rather
 * than throwing.
 */
interface UserApi {
    val currentUser: User

    fun getSettings(): Any

    suspend fun saveProfile(
        uris: List<Uri>,
        name: String,
        username: String,
        birthYear: Int?,
        gender: Gender?,
        city: String?,
        bio: String?,
        snapChat: String?,
        instagram: String?,
    )

    /**
     * The token may be null; the platform and time zone are always sent.
     */
    suspend fun signIn(
        email: String,
        password: String,
        token: String?,
        platform: String,
        timeZone: String,
    ): Result<Unit>

    suspend fun checkEmail(email: String): Result<Boolean>

    /**
     * Not suspending, so callers must not invoke it on the main thread if it does I/O.
     */
    fun checkUsername(username: String): Result<Boolean>

    /**
     * Returns a plain Boolean with no Result, so failure cannot be told apart from unavailable.
     */
    fun isUsernameAvailable(username: String): Boolean

    suspend fun refreshSession(): Result<Unit>

    suspend fun fetchProfile(): Result<Unit>

    suspend fun fetchFeed(): User

    suspend fun fetchFeedPosts(
        userId: String,
        includeHidden: Boolean,
        includeReactions: Boolean,
        minLikes: Int,
        sortBy: String?,
        privacyFilter: String,
        sortOrder: FeedSort,
    ): Any

    suspend fun fetchNotifications(page: Int): Any

    /**
     * Emits nullable users, so collectors must handle null.
     */
    fun observeUser(): K_2<User?>

    /**
     * Takes an ArrayList specifically, not any List.
     */
    fun saveRecentSearches(recentSearches: ArrayList<String>)

    fun toStatsUiModel(stats: Stats): StatsUi.StatsUiModel

    suspend fun fetchUserById(userId: Int): User

    suspend fun updateProfile(
        currentUsername: String,
        name: String,
        birthYear: Int?,
        city: String,
    ): Result<Unit>

    fun saveCountry(country: Country)

    suspend fun updateTimeZone(timeZone: TimeZone): Result<Unit>
}
