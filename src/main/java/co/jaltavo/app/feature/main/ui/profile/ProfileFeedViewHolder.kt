/*
 * Holds one profile feed row's list binding along with item listeners and two callbacks that take
 * a ProfileFeedVerticalType. The vertical type and adapter are mutable and stay null until
 * assigned.
 */
package co.jaltavo.app.feature.main.ui.profile

import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.feature.main.ui.profile.feedlist.adapter.FeedListAdapter
import co.jaltavo.app.feature.main.ui.profile.feedlist.adapter.FeedListeners
import app.ui.binding.RecyclerListBinding

class ProfileFeedViewHolder(
    val binding: RecyclerListBinding,
    val listeners: FeedListeners,
    val loadMoreListener: (ProfileFeedVerticalType) -> Unit,
    val retryListener: (ProfileFeedVerticalType) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    var verticalType: ProfileFeedVerticalType? = null
    var feedAdapter: FeedListAdapter? = null

    companion object;
}
