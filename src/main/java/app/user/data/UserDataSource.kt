package app.user.data

import actions.ActionUpdate
import app.pins.BadgeCount
import co.jaltavo.app.core.model.badges.Badge
import result.Result2

import kotlinx.coroutines.flow.Flow

/**
 * Badges of the logged-in user: unlocked badge ids waiting to be shown, and the pinned badge. The
 * token may be null.
 */
interface UserDataSource {

    /**
     * Drops the given badge id from the waiting ones
     */
    fun clearSession(refreshToken: String)

    /**
     * Observe badge ids as they are added
     */
    val results: Flow<String>

    /**
     * Load the badge with the given id
     */
    suspend fun updateProfile(updatedUserData: String): Result2<Badge>

    /**
     * Pin the [Badge], or unpin it when it is pinned
     */
    fun setBadge(badge: Badge)

    /**
     * Adds a badge id to the waiting ones
     */
    fun setSessionId(sessionID: String)

    /**
     * The first waiting badge id
     */
    val token: String?

    /**
     * Observe pin changes
     */
    val badgeUpdates: Flow<ActionUpdate<BadgeCount>>
}
