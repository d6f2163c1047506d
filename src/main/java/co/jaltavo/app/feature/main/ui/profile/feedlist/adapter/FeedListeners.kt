/*
 * Groups the callbacks that the feed adapter wires into its holders and post views. Each callback
 * receives either the raw FeedItem or the mapped PostItemData2, and the reply and extra-actions
 * callbacks also receive the Title.
 */
package co.jaltavo.app.feature.main.ui.profile.feedlist.adapter

import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.postitem.PostItemData2
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup

data class FeedListeners(
	val itemClick: (item: FeedItem) -> Unit,
	val userClickListener: (data: PostItemData2) -> Unit,
	val replyClickListener: (data: PostItemData2, title: Title) -> Unit,
	val extraActionsClickListener: (data: PostItemData2, title: Title) -> Unit,
	val thanksToClickListener: (data: PostItemData2) -> Unit,
	val postItemReactionsClickListener: (data: PostItemData2) -> Unit,
	val emojiReactionSelectedListener: (reaction: PostReactionsPopup.Reactions, item: FeedItem) -> Unit,
	val likeCommentChangedListener: (data: PostItemData2) -> Unit,
)
