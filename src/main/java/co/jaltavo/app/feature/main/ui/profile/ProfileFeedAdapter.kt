/*
 * Shows one row per feed type, each holding its own nested list, with rows in feedsByType order.
 * updateFeed swaps one type's ContentState, diffs the old and new maps, and dispatches only the
 * changed rows. A bind reuses a row's nested adapter unless the row now shows another type.
 */
package co.jaltavo.app.feature.main.ui.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerListBinding
import co.jaltavo.app.core.analytics.events.ContentState
import co.jaltavo.app.core.analytics.events.LoadState
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.ui.ViewClickBinder
import co.jaltavo.app.core.ui.content.addOnScrolledToEnd
import co.jaltavo.app.feature.main.ui.profile.feedlist.adapter.FeedListAdapter
import co.jaltavo.app.feature.main.ui.profile.feedlist.adapter.FeedListeners
import logging.AppLogger

class ProfileFeedAdapter(
    private val listeners: FeedListeners,
    private val loadMoreListener: (ProfileFeedVerticalType) -> Unit,
    private val retryListener: (ProfileFeedVerticalType) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A type's row position is fixed by its first updateFeed; later updates keep that order,
     * because copying, clearing and refilling preserve it.
     */
    val feedsByType: LinkedHashMap<ProfileFeedVerticalType, ContentState<FeedItem>> =
        LinkedHashMap()

    override fun getItemCount(): Int = feedsByType.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (type, data) = feedsByType.entries.elementAtOrNull(position) ?: return
        (holder as ProfileFeedViewHolder).run {
            // Rebuilding only on a type change keeps the nested list, its layout manager and its
            // scroll position when the same type rebinds.
            if (feedAdapter == null || type != verticalType) {
                feedAdapter = FeedListAdapter(
                    type == ProfileFeedVerticalType.WATCHED_WITH_REVIEW,
                    listeners
                )
                binding.recyclerView.layoutManager =
                    if (type == ProfileFeedVerticalType.WATCHED_WITH_REVIEW) {
                        LinearLayoutManager(binding.root.context)
                    } else {
                        GridLayoutManager(binding.root.context, 4)
                    }
                // Clearing first stops a recycled holder from still loading more for the type it
                // showed before.
                binding.recyclerView.clearOnScrollListeners()
                binding.recyclerView.addOnScrolledToEnd { loadMoreListener(type) }
                binding.recyclerView.adapter = feedAdapter
                verticalType = type
            }

            binding.buttonContainer.visibility =
                if (data.loadState is LoadState.Error) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.emptyText.visibility =
                if (data.hasNoData()) {
                    android.view.View.VISIBLE
                } else {
                    android.view.View.GONE
                }
            // Items are pushed only outside Error and Loading, so those states leave the nested
            // list unchanged; null data shows as empty.
            when (val loadState = data.loadState) {
                is LoadState.Error -> {
                    AppLogger.e("Error loading list: ${loadState.errorType}")
                    binding.headlineText.text = binding.root.context.getString(loadState.errorType.messageRes)
                }
                is LoadState.Loading -> {
                    AppLogger.i("List is loading")
                }
                else -> {
                    AppLogger.i("List loaded type: ${verticalType.toString()} ${data.data}")
                    feedAdapter?.feedItemList = data.data ?: emptyList()
                }
            }
            // Rebound on each bind so retry targets the type now at this position.
            ViewClickBinder.bindClick(binding.retryButton) { retryListener(type) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ProfileFeedViewHolder(
            RecyclerListBinding.inflate(LayoutInflater.from(parent.context), parent),
            listeners,
            loadMoreListener,
            retryListener,
        )

    /**
     * A new type appends a row, while an existing type changes in place. With A and B shown,
     * updating B with unequal state rebinds only row 1.
     */
    fun updateFeed(type: ProfileFeedVerticalType, state: ContentState<FeedItem>) {
        val newItems = feedsByType.toMutableMap()
        newItems[type] = state

        val diffResult = DiffUtil.calculateDiff(FeedDiffCallback(feedsByType, newItems))
        // The map is replaced before dispatch, so the rebinds that the dispatch causes read the
        // new state.
        feedsByType.clear()
        feedsByType.putAll(newItems)
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }
}
