/*
 * Parcelable arguments for the bulk review sheet. The reaction is required, while the review text
 * and the flags are optional and default to null.
 */
package co.jaltavo.app.feature.review.ui.bulkreview

import android.os.Parcelable
import co.jaltavo.app.core.model.titles.Reaction
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReviewTitleBulkSheetParams(
    val itemId: Long,
    val title: co.jaltavo.app.core.model.titles.Title,
    val reaction: Reaction,
    val review: String? = null,
    val remove: Boolean? = null,
    val swap: Boolean? = null,
    val hasSpoilers: Boolean? = null,
) : Parcelable
