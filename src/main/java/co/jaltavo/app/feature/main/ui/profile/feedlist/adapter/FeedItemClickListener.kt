/*
 * Forwards a post-row click to a callback with the holder's post data and title, both read at
 * click time so that a recycled holder reports its current row.
 */
package co.jaltavo.app.feature.main.ui.profile.feedlist.adapter

import android.view.View
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.postitem.PostItemData2

class FeedItemClickListener(
	private val holder: FeedItemViewHolder,
	private val listener: ((data: PostItemData2, title: Title) -> Unit)?,
	private val kind: Int
) : View.OnClickListener {
	override fun onClick(v: View?) {
		when (kind) {
			0 -> {
				// Nothing is called until the holder is bound. If the item or its title is null,
				// the !! throws.
				holder.postItemData?.let { postItemData ->
					listener?.invoke(postItemData, holder.item?.title!!)
				}
			}
			1 -> {
				holder.postItemData?.let { postItemData ->
					listener?.invoke(postItemData, holder.item?.title!!)
				}
			}
			else -> {
				holder.postItemData?.let { postItemData ->
					listener?.invoke(postItemData, holder.item?.title!!)
				}
			}
		}
	}

}
