/*
 * Models the data one post list row needs, as a sealed base with a review variant and a comment
 * variant nested inside it. Code holding a PostItemData2 can read the shared open properties
 * directly and use a when over the subclasses to reach variant-only fields such as reactions or
 * likes. Each variant forwards its own constructor values up to the base.
 */
package co.jaltavo.app.core.ui.postitem

import app.postitem.PostReactionsDetail
import app.thanks.ThanksToModel
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.users.VerificationType
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup
import co.jaltavo.app.core.ui.reportoreditbottomsheet.ReportOrEditBottomSheet

/**
 * Parameters without val, such as userName, userImageUrl, postDate and reactionLabel, are accepted
 * but not stored by the base, so they are readable only where a subclass declares them as
 * properties. An open val that a subclass overrides reads the subclass value. In CommentItemData,
 * title, showAsSpoiler and showThanksToButton are not overridden, so they keep the values passed
 * up to the base.
 */
sealed class PostItemData2(
    open val feedItem: FeedItem,
    userName: String?,
    open val userHandle: String?,
    userImageUrl: String?,
    isUserVerified: Boolean?,
    verificationType: VerificationType?,
    pinnedBadgeUrl: String?,
    reactionLabel: Int,
    open val title: String?,
    postDate: String?,
    open val commentText: String?,
    open val showAsSpoiler: Boolean,
    open val showThanksToButton: Boolean,
    open val reportOrEditBottomSheetType: ReportOrEditBottomSheet.Type,
    open val backgroundDrawableId: Int?
) {
    /**
     * Narrows title to a non-null String, so every review carries a title even though the base
     * type allows null. As a data class, its equals, hashCode and copy cover every constructor
     * property, including the reaction lists and the thanks model.
     */
    data class ReviewItemData(
        override val feedItem: FeedItem,
        val userName :String?,
        override val userHandle: String?,
        val userImageUrl: String?,
        val isUserVerified: Boolean?,
        val verificationType: VerificationType?,
        val pinnedBadgeUrl: String?,
        val reactionLabel: Int,
        override val title: String,
        val postDate: String?,
        override val commentText: String?,
        override val showAsSpoiler: Boolean,
        override val showThanksToButton: Boolean,
        override val reportOrEditBottomSheetType: ReportOrEditBottomSheet.Type,
        override val backgroundDrawableId: Int?,
        val replyCountText: String?,
        val myReaction: PostReactionsPopup.Reactions?,
        val topUserReactions: List<PostReactionsPopup.Reactions>,
        val userReactionsCountText: String?,
        val thanksToModel: ThanksToModel?,
        val postReactionsDetailsList: List<PostReactionsDetail>
    ) : PostItemData2(
        feedItem = feedItem,
        userName = userName,
        userHandle = userHandle,
        userImageUrl = userImageUrl,
        isUserVerified = isUserVerified,
        verificationType = verificationType,
        pinnedBadgeUrl = pinnedBadgeUrl,
        reactionLabel = reactionLabel,
        title = title,
        postDate = postDate,
        commentText = commentText,
        reportOrEditBottomSheetType = reportOrEditBottomSheetType,
        showAsSpoiler = showAsSpoiler,
        showThanksToButton = showThanksToButton,
        backgroundDrawableId = backgroundDrawableId
    )

    /**
     * Fixes showAsSpoiler and showThanksToButton to false and sets title from userHandle. These
     * three are not constructor properties here, so equals, hashCode and copy ignore them. Calling
     * copy with a new userHandle still updates title, because copy runs the constructor again.
     */
    data class CommentItemData(
        override val feedItem: FeedItem,
        val userName: String?,
        override val userHandle: String?,
        val userImageUrl: String?,
        val isUserVerified: Boolean?,
        val verificationType: VerificationType?,
        val pinnedBadgeUrl: String?,
        val reactionLabel: Int,
        val postDate: String?,
        override val commentText: String?,
        override val reportOrEditBottomSheetType: ReportOrEditBottomSheet.Type,
        override val backgroundDrawableId: Int?,
        val myLike: Boolean,
        val userLikeCountText: String
    ) : PostItemData2(
        feedItem = feedItem,
        userName = userName,
        userHandle = userHandle,
        userImageUrl = userImageUrl,
        isUserVerified = isUserVerified,
        verificationType = verificationType,
        pinnedBadgeUrl = pinnedBadgeUrl,
        reactionLabel = reactionLabel,
        // Comments have no title of their own; the handle is passed in its place.
        title = userHandle,
        postDate = postDate,
        commentText = commentText,
        showAsSpoiler = false,
        showThanksToButton = false,
        reportOrEditBottomSheetType = reportOrEditBottomSheetType,
        backgroundDrawableId = backgroundDrawableId
    )
}
