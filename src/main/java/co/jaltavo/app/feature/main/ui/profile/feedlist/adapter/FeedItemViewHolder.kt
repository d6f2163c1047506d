/*
 * Holds one post row's binding and its row click callback. item and postItemData stay null until
 * the adapter binds the row; after that, click listeners read them when tapped.
 */
package co.jaltavo.app.feature.main.ui.profile.feedlist.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PostTitleItemBinding
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.ui.postitem.PostItemData2

class FeedItemViewHolder(
	internal val binding: PostTitleItemBinding,
	val itemClick: (FeedItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
	var item: FeedItem? = null
	var postItemData: PostItemData2? = null
}
