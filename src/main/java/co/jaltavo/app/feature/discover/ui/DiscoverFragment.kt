package co.jaltavo.app.feature.discover.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.categories.CategoryListItem
import co.jaltavo.app.core.model.kevelad.Placement
import co.jaltavo.app.core.ui.BaseBindingActivity
import co.jaltavo.app.core.ui.addView.AdPlayerView
import co.jaltavo.app.core.ui.content.BaseContentFragment
import co.jaltavo.app.core.ui.content.ContentLiveData
import co.jaltavo.app.core.ui.view.CategoryRowView
import co.jaltavo.app.core.ui.view.ScrollToTopRunnable
import co.jaltavo.app.core.ui.view.TopTitlesAdItemViewModel_
import co.jaltavo.app.core.ui.view.TopTitlesItemViewModel_
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.discover.R
import co.jaltavo.app.feature.discover.databinding.FragmentDiscoverBinding
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.navigation.NavigationBarView
import feed.FeedLifecycleObserver
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import scrolling.isAtTop
import tracking.MainScrollTracker

class DiscoverFragment :
    BaseContentFragment<CategoryListItem>(R.layout.fragment_discover),
    NavigationBarView.OnItemReselectedListener,
    MainScrollTracker.BackPressListener {

    private val viewModel: DiscoverViewModel by viewModel()

    private val binding by viewBinding(FragmentDiscoverBinding::bind)

    private val lifecycleObserver = FeedLifecycleObserver { getSelectedItem(binding.epoxyRecyclerView) }

    private val carouselViews = ArrayList<CategoryRowView>()
    private val scrollTracker = lazy {
        MainScrollTracker(viewModel.eventReporter)
    }

    private val players = ArrayList<ExoPlayer>()

    override fun handleOnBackPressed() {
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
                // The category kind is the Epoxy model id, so two categories with the same kind
                // would share an id.
                id(item.category.kind)
                fragmentHolder { this@DiscoverFragment }
                clickHandler { name, id -> goToTopTitle(name, id) }
                // Each row's data is kept in savedStateHandle under "list-data-<id>".
                dataListener { id, data -> savedStateHandle["list-data-$id"] = data }
                category(item)
            }
        }
        val list = ArrayList<EpoxyModel<*>>()
        // The watch-guide ad follows the "IN_THEATERS" row and then repeats every four rows.
        var watchGuideIndex = result.indexOfFirst { it.category.category.kind == "IN_THEATERS" }

        // A single player is shared by every watch-guide ad in this list. A new one is created and
        // kept in players on every mapItems call.
        val watchGuidePlayer = AdPlayerView.createPlayer(requireContext())
        players.add(watchGuidePlayer)

        for ((index, item) in result.withIndex()) {
            list += item

            // With no "IN_THEATERS" row, watchGuideIndex is -1 and no ads are added. If that row
            // is at index 2, ads follow rows 2, 6 and 10.
            if (index == watchGuideIndex) {
                val placementsByIndex = viewModel.placementsByIndex
                // The placement is cached per index, so rebuilding the list keeps the same ad in
                // the same slot. placements must be non-empty when an uncached slot is reached.
                if (placementsByIndex[index] == null) {
                    val placements = viewModel.placements
                    placementsByIndex[index] = placements[0]
                    // The last remaining placement is never removed, so it is reused for every
                    // later slot.
                    if (placements.size > 1) {
                        placements.remove(placementsByIndex[index])
                    }
                }
                val adPlacement: Placement = placementsByIndex[index]!!

                val model = TopTitlesAdItemViewModel_().apply {
                    id("ad-watch-guide-$index")
                    placement(adPlacement)
                    player(watchGuidePlayer)
                    // When detached from a context, the margin falls back to 0.
                    marginTop(context?.resources?.getDimensionPixelSize(R.dimen.spacing_xlarge) ?: 0)
                }
                list += model
                watchGuideIndex = index + 4
            }
        }
        return list
    }

    override val contentLiveData: ContentLiveData
        get() = viewModel.topTitles

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(lifecycleObserver)
        (parentFragment?.activity as? BaseBindingActivity<*>)?.bottomNavigation?.setOnItemReselectedListener(this)
        lifecycle.addObserver(scrollTracker.value)

        // 90 is raw pixels. With clipToPadding off, rows scroll through the padding area.
        recyclerView.setPadding(0, 0, 0, 90)
        recyclerView.clipToPadding = false

        binding.searchView.run {
            hint = getString(R.string.home_search_hint_text)
            setSearchClickListener {
                goToSearch()
            }
        }
    }

    private fun navigateUp(isBackPress: Boolean) {
        // If the list is not at the top, both back and reselect only scroll it and every carousel
        // to the start. Once at the top, a reselect goes home, while a back press falls through.
        if (isVisible && !recyclerView.isAtTop) {
            recyclerView.k0(0)

            carouselViews.forEach {
                val child = it.binding.recyclerView
                child.post(ScrollToTopRunnable(child))
            }

            return
        }

        if (isVisible && !isBackPress) {
            findNavController().navigate(ActionOnlyNavDirections(R.id.to_home))
            return
        }

        try {
            findNavController().s()
        } catch (e: IllegalStateException) {
            AppLogger.error(e)
        }
    }

    companion object
}
