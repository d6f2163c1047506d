package co.jaltavo.app.feature.copypaste.ui.results

import co.jaltavo.app.feature.copypaste.ui.results.ResultsItem
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.bulktitles.BulkActionOverride
import co.jaltavo.app.core.ui.BaseViewModel.Companion.setLiveDataValue
import co.jaltavo.app.feature.main.MainNavDirections
import co.jaltavo.app.feature.main.ui.notifications.NotificationsViewModel

/**
 * Type 0 rewrites a result item with a swap override for [target];
 * type 1 sends the comments navigation event of a [NotificationsViewModel].
 */
class ReactionUpdateFunction private constructor(
    private val type: Int,
    private val id: Long,
    private val target: Any,
    private val extra: Any?,
) : (Any?) -> Any {

    /**
     * Type 0 function: maps a ResultsItem to a copy showing title with a swap override.
     */
    constructor(
        id: Long,
        title: Title,
        reaction: Reaction,
    ) : this(0, id, title, reaction)

    /**
     * Type 1 function: opens the comments list for the given Title, passing id and the search
     * term.
     */
    constructor(
        viewModel: NotificationsViewModel,
        id: Long,
        trackingSearchTerm: String?,
    ) : this(1, id, viewModel, trackingSearchTerm)

    /**
     * Type 0 returns the rebuilt ResultsItem; type 1 posts a navigation event and returns Unit. A
     * wrong input type throws ClassCastException.
     */
    override fun invoke(input: Any?): Any {
        if (type == 0) {
            val item = input as ResultsItem
            val title = target as Title
            val titleId = title.id
            // The title's own reaction wins over the captured one
            val search = title.reaction ?: extra as Reaction
            val override = BulkActionOverride(
                itemId = id,
                titleId = titleId,
                action = search,
                swap = true
            )
            val info = item.info
            // Keeps the item id and search term; the new title carries the new title's id.
            val info2 = ResultsItem.ItemSearchInfo(
                info.itemId,
                info.titleSearchTerm
            )
            return ResultsItem(info2, title, override)
        } else {
            val title = input as Title
            val sourceDestination = (target as NotificationsViewModel).pendingEvent
            val navAction = MainNavDirections.openCommentsList(
                title,
                id,
                extra as String?
            )
            sourceDestination.setLiveDataValue(navAction)
        }
        return Unit
    }
}
