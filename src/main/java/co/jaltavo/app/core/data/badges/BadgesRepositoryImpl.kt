/*
 * Backs the user badge data source: pending badge ids are queued in one '|'-joined preference, pin
 * toggles run as jobs through a ContentUpdater, and single badges are fetched and mapped from the
 * API. setSessionId appends to the queue and emits the id, token reads its head, and clearSession
 * drops an id.
 */
package co.jaltavo.app.core.data.badges

import app.badges.BadgeMapper
import actions.ActionUpdate
import app.pins.BadgeCount
import app.user.data.UserDataSource
import result.Result2
import result.exceptionOf
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.data.badges.model.BadgeStateStore
import co.jaltavo.app.core.data.badges.model.PinBadgeBody
import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.model.badges.Badge
import co.jaltavo.app.core.model.badges.BadgeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow

class BadgesRepositoryImpl(
    private val service: BadgesApi,
    private val unlockedStorage: BadgeStateStore,
    private val badgePinUpdater: ContentUpdater<BadgeCount>
) : BaseRepository(), UserDataSource {
    // Pending badge ids are kept in one preference, separated by '|'.
    override val token: String?
        get() = unlockedStorage.prefs.prefs.getString("pendingBadges", null)
            ?.split("|").orEmpty().firstOrNull()?.takeIf { it.isNotEmpty() }

    override fun setBadge(badge: Badge) {
        // Jobs are keyed per badge id; the second BadgeCount carries the flipped pin flag, true
        // when the badge is not pinned now.
        badgePinUpdater.launchNewJob(
            {
                if (badge.state == BadgeState.PINNED) {
                    service.unpinBadge()
                } else {
                    service.pinBadge(PinBadgeBody(badge.id))
                }
            },
            "TogglePin" + badge.id,
            BadgeCount(badge),
            BadgeCount(badge.id, badge.state != BadgeState.PINNED),
            null
        )
    }

    override val results: Flow<String>
        get() = unlockedStorage.badgeEvents.asSharedFlow()

    override suspend fun updateProfile(sessionId: String): Result2<Badge> {
        val result = execute { service.getBadge(sessionId) }
        if (result is Result2.Success) {
            // Mapping runs outside execute, so a throw from BadgeMapper becomes a Failure here
            // instead of escaping.
            return try {
                Result2.Success(BadgeMapper.transform(result.value))
            } catch (e: Exception) {
                Result2.Failure(e)
            }
        }
        return Result2.Failure(exceptionOf(result))
    }

    override fun setSessionId(id: String) {
        val preferences = unlockedStorage.prefs
        val pending = preferences.prefs.getString("pendingBadges", null)
        // Example: stored "a|b" plus id "c" gives "a|b|c", and token then returns "a"; a repeated
        // id is appended again.
        if (!pending.isNullOrEmpty()) {
            preferences.putString("pendingBadges", "$pending|$id")
        } else {
            preferences.putString("pendingBadges", id)
        }
        // tryEmit does not suspend; it returns false and drops the id when the flow cannot take
        // it.
        unlockedStorage.badgeEvents.tryEmit(id)
    }

    override val badgeUpdates: Flow<ActionUpdate<BadgeCount>>
        get() = badgePinUpdater.updates.asSharedFlow()

    override fun clearSession(id: String) {
        val preferences = unlockedStorage.prefs
        val pending = preferences.prefs.getString("pendingBadges", null)
            ?.split("|").orEmpty()
        // Removes every copy of id; clearing the last one stores an empty string, which token
        // reads as null.
        preferences.putString("pendingBadges", pending.filter { it != id }.joinToString("|"))
    }
}
