/*
 * Shows the discover feed, where category rows from the view model's topTitles live data become
 * Epoxy models with watch-guide ad rows placed between them. mapItems stores the chosen ad
 * placement for each position in the view model, so a rebuilt list keeps the same ad in the same
 * slot. One ExoPlayer belongs to the fragment, is shared by every ad row and is released in
 * onDestroy. A back press and a reselect of the discover tab both go through navigateUp: it first
 * scrolls to the top, and only when already at the top does it navigate home or pop the back
 * stack.
 */
package co.jaltavo.app.feature.discover.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.categories.CategoryListItem
import co.jaltavo.app.core.model.kevelad.Placement
import co.jaltavo.app.core.ui.BaseBindingActivity
import co.jaltavo.app.core.ui.addView.AdPlayerView
import co.jaltavo.app.core.ui.content.BaseContentFragment
import co.jaltavo.app.core.ui.content.ContentLiveData
import co.jaltavo.app.core.ui.view.TopTitlesItemView as CategoryRowView
import co.jaltavo.app.core.ui.view.ScrollToTopRunnable
import co.jaltavo.app.core.ui.view.TopTitlesAdItemViewModel_
import co.jaltavo.app.core.ui.view.TopTitlesItemViewModel_
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.discover.R
import co.jaltavo.app.feature.discover.databinding.FragmentDiscoverBinding
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.navigation.NavigationBarView
import app.format.EpoxyScrollUtils.isAtTop
import app.postitem.ActionCallback
import app.ui.clicks.ClickDispatcher
import observers.FeedLifecycleObserver
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.fragment.BackPressHandler

class DiscoverFragment :
    BaseContentFragment<CategoryListItem>(R.layout.fragment_discover),
    NavigationBarView.OnItemReselectedListener,
    BackPressHandler.BackPressListener {

    val viewModel: DiscoverViewModel by viewModel()

    private val binding by viewBinding(FragmentDiscoverBinding::bind)

    /**
     * The observer reads the position of the first fully visible row through binding, so it only
     * works while the view exists.
     */
    private val lifecycleObserver = FeedLifecycleObserver { getSelectedItem(binding.epoxyRecyclerView) }

    /**
     * navigateUp posts a scroll-to-top to the inner list of each view held here.
     */
    val carouselViews = ArrayList<CategoryRowView>()
    /**
     * Lazy, so the BackPressHandler is first created when onViewCreated reads value.
     */
    private val scrollTracker = lazy {
        BackPressHandler(this)
    }

    /**
     * Holds at most the one player made in mapItems, and onDestroy releases it.
     */
    private val players = ArrayList<ExoPlayer>()

    override fun onBackPressed() {
        navigateUp(isBackPress = true)
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        if (item.itemId == R.id.navigation_discover) {
            navigateUp(isBackPress = false)
        }
    }

    override val recyclerView: EpoxyRecyclerView
        get() = binding.epoxyRecyclerView

    override fun mapItems(items: List<CategoryListItem>): ArrayList<EpoxyModel<*>> {
        val result = items.map { item ->
            TopTitlesItemViewModel_().apply {
                // The category id is the Epoxy model id, so two categories with the same id
                // would share an id.
                id(item.category.id)
                fragmentHolder { this@DiscoverFragment }
                clickHandler(DiscoverEventHandler(this@DiscoverFragment, 0))
                // A tapped title opens its review flow.
                dataListener { title -> ActionCallback(this@DiscoverFragment, 14)(title) }
                category(item)
            }
        }
        val list = ArrayList<EpoxyModel<*>>()
        // The watch-guide ad follows the "IN_THEATERS" row and then repeats every four rows.
        var watchGuideIndex = result.indexOfFirst { it.category!!.category.id == "IN_THEATERS" }

        // A single player is shared by every watch-guide ad in this list. It is created once, kept
        // in players and reused on later mapItems calls.
        val watchGuidePlayer = players.firstOrNull()
            ?: AdPlayerView.createPlayer(requireContext()).also { players.add(it) }

        for ((index, item) in result.withIndex()) {
            list += item

            if (index == watchGuideIndex) {
                val placementsByIndex = viewModel.placementsByIndex
                // A slot takes a placement only once. The first placement left in the pool is
                // taken and removed, unless it is the last one, which then fills every later slot.
                // With pool [A, B] and slots 1, 5, 9, the result is A, B, B.
                if (placementsByIndex[index] == null) {
                    val placements = viewModel.watchGuidePlacements
                    placementsByIndex[index] = placements[0]
                    if (placements.size > 1) {
                        placements.remove(placementsByIndex[index])
                    }
                }
                // Not null here, because the branch above filled any empty slot.
                val adPlacement: Placement = placementsByIndex[index]!!

                val model = TopTitlesAdItemViewModel_().apply {
                    // The index in the id keeps each ad model separate and stable across rebuilds.
                    id("ad-watch-guide-$index")
                    placement(adPlacement)
                    player(watchGuidePlayer)
                    // Falls back to no margin when the fragment has no context.
                    marginTop(context?.resources?.getDimensionPixelSize(R.dimen.spacing_xlarge) ?: 0)
                }
                list += model
                // The next ad comes four rows later.
                watchGuideIndex = index + 4
            }
        }
        return list
    }

    override val contentLiveData: ContentLiveData<CategoryListItem>
        get() = viewModel.topTitles

    override fun onDestroy() {
        players.forEach { it.release() }
        players.clear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(lifecycleObserver)
        (parentFragment?.activity as? BaseBindingActivity<*>)?.bottomNavigation?.setOnItemReselectedListener(this)
        lifecycle.addObserver(scrollTracker.value)

        // With the 90 px bottom padding and clipToPadding off, the last row can scroll up clear of
        // what covers the bottom of the list.
        recyclerView.setPadding(0, 0, 0, 90)
        recyclerView.clipToPadding = false

        binding.searchView.run {
            hint = getString(R.string.home_search_hint_text)
            setSearchClickListener(ClickDispatcher(this@DiscoverFragment, 16))
        }
    }

    private fun navigateUp(isBackPress: Boolean) {
        // A visible list that is not at the top scrolls itself and each carousel to the start, and
        // nothing else happens.
        if (isVisible && !recyclerView.isAtTop()) {
            recyclerView.smoothScrollToPosition(0)

            carouselViews.forEach {
                val child = it.binding.recyclerView
                child.post(ScrollToTopRunnable(child))
            }

            return
        }

        // Already at the top, a tab reselect goes to home, while a back press falls through to
        // pop.
        if (isVisible && !isBackPress) {
            findNavController().navigate(ActionOnlyNavDirections(R.id.to_home))
            return
        }

        // Any IllegalStateException from popping is logged, not rethrown.
        try {
            findNavController().popBackStack()
        } catch (e: IllegalStateException) {
            AppLogger.error(e)
        }
    }

    /**
     * The adapter position of the first fully visible row, or -1 when none is.
     */
    private fun getSelectedItem(recyclerView: EpoxyRecyclerView): Int =
        (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: -1

    companion object
}
