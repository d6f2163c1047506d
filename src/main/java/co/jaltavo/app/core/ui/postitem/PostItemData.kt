/*
 * Models the counts and reaction state shown for one post item, as one of two variants: a comment
 * that carries like data, or a review that carries emoji reaction data.
 */
package co.jaltavo.app.core.ui.postitem

import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup

/**
 * The reply values are plain constructor parameters, not base properties, so reading them means
 * matching on a variant, and each variant declares its own copies.
 */
sealed class PostItemData(replyCount: Int, replyCountText: String?) {

    data class CommentItemData(
        val replyCount: Int,
        val replyCountText: String?,
        val hasLiked: Boolean,
        val likeCount: Int,
        val likeCountText: String?
    ) : PostItemData(replyCount, replyCountText)

    data class ReviewItemData(
        val replyCount: Int,
        val replyCountText: String?,
        val reactionCount: Int,
        val reactionCountText: String?,
        val myReaction: PostReactionsPopup.Reactions?,
        val topUserReactions: List<PostReactionsPopup.Reactions>?
    ) : PostItemData(replyCount, replyCountText)

}
