/*
 * Sends the first badge item that matches params.showBadgeId to badgeDialogEvents.
 */
package co.jaltavo.app.feature.badge.ui

import app.streaks.StreakListItem
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedBadgeCollector(
    private val model: BadgeListViewModel,
) : FlowCollector<List<StreakListItem>> {

    override suspend fun emit(value: List<StreakListItem>) {
        val selectedBadge = value
            .filterIsInstance<StreakListItem.BadgeItem>()
            .firstOrNull { item ->
                item.badge.id == model.params.showBadgeId
            }

        // If no badge in this list matches, nothing is sent and the next distinct list is checked.
        if (selectedBadge != null) {
            model.badgeDialogEvents.value = selectedBadge.badge
        }
    }
}
