/*
 * Parcelable bundle of what the review sheet needs: the title, its current reaction, an optional
 * feed item to edit, an edit-mode flag and the user handle.
 */
package co.jaltavo.app.feature.review.ui.review

import android.os.Parcelable
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.Title
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReviewTitleSheetParams(
    val title: Title,
    val reaction: Reaction?,
    val feedItem: FeedItem? = null,
    val isEditMode: Boolean = false,
    val userHandle: String?
) : Parcelable
