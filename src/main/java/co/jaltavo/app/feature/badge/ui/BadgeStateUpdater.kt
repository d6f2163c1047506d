/*
 * Applies a pin update to the loaded list. The updated badge becomes pinned if it was owned, and
 * every other pinned badge drops back to owned.
 */
package co.jaltavo.app.feature.badge.ui

import actions.ActionUpdate
import app.pins.BadgeCount
import app.streaks.StreakListItem
import co.jaltavo.app.core.model.badges.BadgeState
import kotlinx.coroutines.flow.FlowCollector

internal class BadgeStateUpdater(
    private val model: BadgeListViewModel,
) : FlowCollector<ActionUpdate<BadgeCount>> {

    /**
     * content is read without a null check, which relies on the upstream non-null content filter.
     */
    override suspend fun emit(value: ActionUpdate<BadgeCount>) {

        val newPinnedBadgeId = value.content.id

        val badgeList = model.mutableBadges.value

        val badges = badgeList
            ?.filterIsInstance<StreakListItem.BadgeItem>()
            ?.filter { item -> item.badge.id == newPinnedBadgeId || item.badge.state == BadgeState.PINNED }

        badges
            ?.forEach { item ->
                if (item.badge.id == newPinnedBadgeId && item.badge.state == BadgeState.OWNED) {
                    item.badge.state = BadgeState.PINNED
                } else {
                    item.badge.state = BadgeState.OWNED
                }
            }

        if (badgeList != null) {
            // Setting the same list again notifies observers of the in-place changes.
            model.mutableBadges.value = badgeList
        }
    }
}
