/*
 * Shows a feed list as poster tiles or as full post rows, and useHeaderView picks one of the two
 * for the whole adapter. Assigning feedItemList passes the old and new lists to diffAndDispatch.
 * onCreateViewHolder builds a holder and attaches its click listeners once. onBindViewHolder then
 * stores the row's item and its mapped post data in the holder, where those listeners read them
 * when a click happens.
 */
package co.jaltavo.app.feature.main.ui.profile.feedlist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.mapping.FeedItemMapper
import app.mentions.diffAndDispatch
import app.ui.binding.PosterBinding
import app.ui.binding.PostTitleItemBinding
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.ui.poster.PosterImage
import kotlin.properties.Delegates

class FeedListAdapter(
	private val useHeaderView: Boolean = true,
	private val listeners: FeedListeners
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Delegates.observable calls onChange on every set, so each assignment hands the old and new
	 * lists to diffAndDispatch with FeedItemSameCheck.
	 */
	var feedItemList: List<FeedItem> by Delegates.observable(initialValue = emptyList(), onChange = { _, old, new ->
		diffAndDispatch(old, new, FeedItemSameCheck)
	})

	override fun getItemCount(): Int = feedItemList.size

	override fun getItemViewType(position: Int): Int {
		// Every row gets the same type: 1 (post row) when useHeaderView is true, otherwise 0
		// (poster tile).
		return if (useHeaderView) 1 else 0
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder.itemViewType) {
			0 -> {
				val viewHolder = holder as PosterViewHolder
				val data = feedItemList[position]

				viewHolder.binding.poster.posterViewData = (
					PosterImage.QuarterOfScreenWidthPosterImage(
						posterImageUrl = data.title?.posterImage?.imageUrl,
						reaction = data.reaction,
					)
				)
				// The lambda captures this row's data at bind time, and rebinding replaces it.
				viewHolder.binding.root.setOnClickListener {
					viewHolder.itemClick(data)
				}
			}
			1 -> {
				val viewHolder = holder as FeedItemViewHolder

				val item = feedItemList[position]
				// Order matters: item and postItemData are set before bindItem, which reads
				// postItemData.
				viewHolder.item = item

				// drawable resource id handed to the mapper as its default image
				viewHolder.postItemData =
					FeedItemMapper(2131231287).transform(item)
				bindItem(item = item, holder = viewHolder, binding = viewHolder.binding)
			}
		}
	}

	private fun bindItem(
		item: FeedItem,
		holder: FeedItemViewHolder,
		binding: PostTitleItemBinding
	) {
		val title = item.title
		title?.let { binding.titleItemView.setTitle(it) }
		// Visibility is set on every bind, so a recycled holder doesn't keep the previous row's
		// hidden or shown state.
		binding.titleItemView.visibility = if (title == null) View.GONE else View.VISIBLE

		holder.postItemData?.let {
			binding.postItemView.setItemData(it)
			binding.postItemView.bindItemData()
		}
		binding.titleItemView.setOnItemClickListener {
			holder.itemClick(item)
		}
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): RecyclerView.ViewHolder {
		// Any type other than 0 gets a post row holder.
		if (viewType == 0) {
			return PosterViewHolder(
				PosterBinding.inflate(LayoutInflater.from(parent.context), parent),
				itemClick = listeners.itemClick
			)
		}

		val binding = PostTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent)

		// Listeners are wired once per holder and receive the holder itself rather than a row, so
		// rebinding needs no rewiring.
		return FeedItemViewHolder(binding = binding, itemClick = listeners.itemClick).apply {
			binding.postItemView.run {
				setOnUserClickListener(
					PostClickListener(this@apply, listeners.userClickListener, 0)
				)

				setOnReplyClickListener(
					FeedItemClickListener(this@apply, listeners.replyClickListener, 1)
				)

				// View clicks go to the same replyClickListener as reply clicks.
				setOnViewClickListener(
					FeedItemClickListener(this@apply, listeners.replyClickListener, 2)
				)

				setOnExtraActionsClickListener(
					FeedItemClickListener(
						this@apply,
						listeners.extraActionsClickListener,
						0
					)
				)

				setOnThanksToClickListener(
					PostClickListener(
						this@apply,
						listeners.thanksToClickListener,
						2
					)
				)

				setOnPostItemReactionsClickListener(
					PostClickListener(
						this@apply,
						listeners.postItemReactionsClickListener,
						1
					)
				)

				setOnEmojiReactionSelectedListener(listeners.emojiReactionSelectedListener)

				setOnLikeCommentChangedListener(
					PostClickListener(
						this@apply,
						listeners.likeCommentChangedListener,
						3
					)
				)
			}
		}
	}

	/**
	 * This is the sameness check for the diff: two items match when their hashCode values are
	 * equal.
	 */
	private object FeedItemSameCheck : (FeedItem, FeedItem) -> Boolean {
		override fun invoke(
			o: FeedItem,
			n: FeedItem
		): Boolean = o.hashCode() == n.hashCode()
	}

	companion object
}
