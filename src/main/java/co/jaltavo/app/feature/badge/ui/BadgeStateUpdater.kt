package co.jaltavo.app.feature.badge.ui

import badgelist.BadgeItem
import badgelist.BadgePinChange
import co.jaltavo.app.core.model.badges.BadgeState
import kotlinx.coroutines.flow.FlowCollector
import result.DataState

internal class BadgeStateUpdater(
    private val model: BadgeListViewModel,
) : FlowCollector<DataState<BadgePinChange>> {

    /**
     * data is read without a null check, which relies on the upstream hasValue filter.
     */
    override suspend fun emit(value: DataState<BadgePinChange>) {

        val newPinnedBadgeId = value.data.badgeId

        val badgeList = model.mutableBadges.value

        // Only the newly pinned badge and currently pinned badges change. All except the new one
        // revert to OWNED, so at most one stays pinned.
        val badges = badgeList
            ?.filterIsInstance<BadgeItem.Badge>()
            ?.filter { item -> item.badge.id == newPinnedBadgeId || item.badge.state == BadgeState.PINNED }

        badges
            ?.forEach { item ->
                if (item.badge.id == newPinnedBadgeId && item.badge.state == BadgeState.OWNED) {
                    item.badge.state = BadgeState.PINNED
                } else {
                    item.badge.state = BadgeState.OWNED
                }
            }

        // Items were changed in place, so the same list is set again to notify observers; setValue
        // must run on the main thread.
        if (badgeList != null) {
            model.mutableBadges.value = badgeList
        }
    }
}
