package app.user.data

import co.jaltavo.app.core.model.badges.Badge

import kotlinx.coroutines.flow.Flow

/**
 * Session and profile access for the logged-in user. The observed user, the badge list and the
 * token may each be null.
 */
internal interface UserDataSource {

    /**
     * Clear the current session
     */
    fun clearSession(refreshToken: String)

    /**
     * Observe logged in [CQUser]
     */
    fun observeUser(): Flow<CQUser?>

    /**
     * Update user profile data
     */
    suspend fun updateProfile(updatedUserData: String)

    /**
     * Set the value of the users current [Badge]
     */
    fun setBadge(badge: Badge)

    /**
     * Sets the session id for current logged in user
     */
    fun setSessionId(sessionID: String)

    /**
     * Get the session token for logged in session
     */
    fun getToken(): String?

    /**
     * Observe earned [Badge]
     */
    fun observeBadges(): Flow<List<Badge>?>
}
