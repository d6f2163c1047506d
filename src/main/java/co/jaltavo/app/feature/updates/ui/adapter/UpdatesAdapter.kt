/*
 * Builds a fixed five-row outer list in which every row is a full-size nested RecyclerView driven
 * by one of the five inner adapters passed in. Because the view type equals the position, each row
 * gets its own holder type and its own inner list, created once in onCreateViewHolder. Rows 0 and
 * 1 go through the list setup and share a primary view pool, while rows 2 to 4 go through the
 * poster setup and share a secondary pool. Each inner list is kept in a field so
 * resetScrollPositions can send every created row back to its first item, and saved layout state
 * in the shared scrollStates map is reapplied whenever a row is rebuilt.
 */
package co.jaltavo.app.feature.updates.ui.adapter

import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.core.model.comments.FeedItemType
import co.jaltavo.app.core.ui.content.addOnScrolledToEnd
import co.jaltavo.app.feature.updates.ui.adapter.helper.ExtraSpaceLayoutManager

internal class UpdatesAdapter(
    private val followingAdapter: UpdatesFeedAdapter,
    private val communityAdapter: UpdatesFeedAdapter,
    private val hotNewReleasesAdapter: FeedAdapter,
    private val hotComingSoonAdapter: FeedAdapter,
    private val inTheatersAdapter: FeedAdapter,
    val onEndScrollListener: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each field is set when its row is created and stays null until then; resetScrollPositions
     * skips the null ones.
     */
    private var followingRecyclerView: RecyclerView? = null
    private var communityRecyclerView: RecyclerView? = null
    private var hotNewReleasesRecyclerView: RecyclerView? = null
    private var hotComingSoonRecyclerView: RecyclerView? = null
    private var inTheatersRecyclerView: RecyclerView? = null
    /**
     * Nested lists of the same kind share one pool, so a FEED_ITEM view let go by one inner list
     * can be reused by another.
     */
    private val primaryViewPool = RecyclerView.RecycledViewPool()
    private val secondaryViewPool = RecyclerView.RecycledViewPool()

    init {
        // The cap applies only to views whose type equals FEED_ITEM's ordinal; other view types
        // keep the pool's default limit of 5.
        primaryViewPool.setMaxRecycledViews(FeedItemType.FEED_ITEM.ordinal, 2)
        secondaryViewPool.setMaxRecycledViews(FeedItemType.FEED_ITEM.ordinal, 3)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // viewType is the position (see getItemViewType), so 0 gives the following list, 1 the
        // community list, 2 and 3 the two poster lists, and anything else, in practice 4, the
        // in-theaters list.
        when (viewType) {
            0 -> {
                return UpdateHeaderViewHolder(
                    RecyclerView(context).also {
                        // The field is assigned before setup, so it always points at the newest
                        // inner list built for this row.
                        followingRecyclerView = it
                        setUpListRecyclerView(
                            it,
                            ExtraSpaceLayoutManager(context, 1),
                            followingAdapter,
                            viewType
                        )
                    }
                )
            }
            1 -> {
                return UpdateFooterViewHolder(
                    RecyclerView(context).also {
                        communityRecyclerView = it
                        setUpListRecyclerView(
                            it,
                            ExtraSpaceLayoutManager(context, 1),
                            communityAdapter,
                            viewType
                        )
                    }
                )
            }
            2 -> {
                return UpdateEmptyViewHolder(
                    RecyclerView(context).also {
                        hotNewReleasesRecyclerView = it
                        setUpPosterRecyclerView(
                            it,
                            ExtraSpaceLayoutManager(context, 1),
                            hotNewReleasesAdapter,
                            viewType
                        )
                    }
                )
            }
            3 -> {
                return UpdateLoadingViewHolder(
                    RecyclerView(context).also {
                        hotComingSoonRecyclerView = it
                        setUpPosterRecyclerView(
                            it,
                            ExtraSpaceLayoutManager(context, 1),
                            hotComingSoonAdapter,
                            viewType
                        )
                    }
                )
            }
            else -> {
                return UpdateErrorViewHolder(
                    RecyclerView(context).also {
                        inTheatersRecyclerView = it
                        setUpPosterRecyclerView(
                            it,
                            ExtraSpaceLayoutManager(context, 1),
                            inTheatersAdapter,
                            viewType
                        )
                    }
                )
            }
        }
    }

    /**
     * Giving every position its own type keeps holders from being recycled between rows, so each
     * row keeps the inner list and adapter it was created with.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        // Must stay in step with the five branches of onCreateViewHolder.
        return 5
    }

    /**
     * Nothing to bind, because each inner adapter is attached when its holder is created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    fun resetScrollPositions() {
        followingRecyclerView?.scrollToPosition(0)
        communityRecyclerView?.scrollToPosition(0)
        hotNewReleasesRecyclerView?.scrollToPosition(0)
        hotComingSoonRecyclerView?.scrollToPosition(0)
        inTheatersRecyclerView?.scrollToPosition(0)
    }

    /**
     * Poster rows (view types 2 to 4) use the secondary pool, a FirstPageScrollListener, and 1 as
     * the third PostponedAction argument.
     */
    private fun setUpPosterRecyclerView(
        recyclerView: RecyclerView,
        layoutManager: ExtraSpaceLayoutManager,
        adapter: FeedAdapter,
        typePosition: Int
    ) {
        recyclerView.layoutManager = layoutManager
        recyclerView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The snap helper makes each fling settle on a single item instead of stopping between
        // items.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.itemAnimator = null
        recyclerView.setRecycledViewPool(secondaryViewPool)
        // State saved under this row's type is handed to the layout manager before the adapter is
        // attached, so the first layout applies it; for example, a state stored under key 2
        // reopens the hot-new-releases row where it was.
        scrollStates[typePosition]?.let { layoutManager.onRestoreInstanceState(it) }

        recyclerView.addOnScrollListener(
            FirstPageScrollListener(
                typePosition,
                layoutManager,
                adapter
            )
        )
        // Passes 1 here where list setup passes 0, together with this adapter.
        recyclerView.addOnScrolledToEnd(PostponedAction(recyclerView, typePosition, 1, this))

        // The adapter is attached last, after the listeners and restored state are in place.
        recyclerView.adapter = adapter
    }

    @Suppress("SameParameterValue")
    private fun setUpListRecyclerView(
        recyclerView: RecyclerView,
        layoutManager: ExtraSpaceLayoutManager,
        adapter: UpdatesFeedAdapter,
        typePosition: Int
    ) {
        recyclerView.layoutManager = layoutManager
        recyclerView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.itemAnimator = null
        recyclerView.setRecycledViewPool(primaryViewPool)
        scrollStates[typePosition]?.let { layoutManager.onRestoreInstanceState(it) }

        recyclerView.addOnScrollListener(
            LastPageScrollListener(
                typePosition,
                layoutManager,
                adapter
            )
        )
        recyclerView.addOnScrolledToEnd(PostponedAction(recyclerView, typePosition, 0, this))

        recyclerView.adapter = adapter
    }

    companion object {
        @JvmField
        val scrollStates = mutableMapOf<Int, Parcelable>()
    }
}
