/*
 * Holds a poster tile's binding and the click callback that the adapter calls with that row's
 * FeedItem.
 */
package co.jaltavo.app.feature.main.ui.profile.feedlist.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PosterBinding
import co.jaltavo.app.core.model.comments.FeedItem

class PosterViewHolder(
	internal val binding: PosterBinding,
	val itemClick: (FeedItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
