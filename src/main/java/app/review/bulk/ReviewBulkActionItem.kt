/*
 * Bundles one title's bulk-review state as a review view model over BulkActionOverride: its id,
 * title, reaction, and seen and favorite flags that default to null.
 */
package app.review.bulk

import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.bulktitles.BulkActionOverride
import co.jaltavo.app.feature.review.ui.base.BaseReviewViewModel

class ReviewBulkActionItem(
    val titleId: Long,
    val markSeen: Boolean? = null,
    val markFavorite: Boolean? = null,
    val title: Title,
    val reaction: Reaction,
) : BaseReviewViewModel<BulkActionOverride>()
