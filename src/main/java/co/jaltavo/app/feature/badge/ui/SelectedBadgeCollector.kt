package co.jaltavo.app.feature.badge.ui

import badgelist.BadgeItem
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedBadgeCollector(
    private val model: BadgeListViewModel,
) : FlowCollector<List<BadgeItem>> {

    /**
     * Opens the dialog for the first badge matching showBadgeId. If nothing matches, no event
     * fires.
     */
    override suspend fun emit(value: List<BadgeItem>) {
        val selectedBadge = value
            .filterIsInstance<BadgeItem.Badge>()
            .firstOrNull { item ->
                item.badge.id == model.params.showBadgeId
            }

        if (selectedBadge != null) {
            model.badgeDialogEvents.value = selectedBadge.badge
        }
    }
}
