/*
 * Lists title search results from the view model's titles as Epoxy models, and shows an
 * empty-state model with a muted, looping player when there are none. onViewCreated registers
 * analytics: the screen-view observer follows the view lifecycle, while the duration tracker and
 * the search screen event follow the fragment lifecycle. The search event and the results tracker
 * also observe the titles. Queries reported by the view model are passed on to the results
 * tracker.
 */
package co.jaltavo.app.feature.search.ui.titles

import android.os.Bundle
import android.view.View
import analytics.ScreenViewObserver
import analytics.SearchScreenEvent
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.analytics.AnalyticsTab
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.TitlesSourceType
import co.jaltavo.app.core.ui.content.BaseContentFragment
import co.jaltavo.app.core.ui.content.ContentLiveData
import co.jaltavo.app.core.ui.emptystateview.EmptyStateViewData
import co.jaltavo.app.core.ui.extensions.hideKeyboard
import co.jaltavo.app.core.ui.extensions.setHideKeyboardOnTouch
import co.jaltavo.app.core.ui.titles.TitleItemViewModel
import co.jaltavo.app.feature.main.MainNavDirections
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import app.emptystate.EmptyStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.analytics.search.SearchResultsTracker
import tracking.DurationTracker

/**
 * A [Fragment] displaying title search capabilities
 */
class TitleListFragment : BaseContentFragment<Title>() {
    companion object

    private val screenName = AnalyticsScreenName.SEARCH_TITLES
    private val tab = AnalyticsTab.SEARCH_TITLES
    private val viewModel by viewModel<TitleListViewModel>(parameters = { parametersOf(TitlesSourceType.SEARCH) })
    /**
     * DurationTracker supplies the elapsed milliseconds, which are converted to Int for a TAB_END
     * event tagged with this tab.
     */
    private val impressionTracker = DurationTracker { durationMs: Long ->
        ReportingEventBuilder(AnalyticsNamespace.SEARCH, AnalyticsEvent.TAB_END).apply {
            this.durationMs = durationMs.toInt()
            tab = this@TitleListFragment.tab
        }.build()
    }
    /**
     * Built on first read, in onViewCreated.
     */
    private val lifecycleObserver by lazy { SearchScreenEvent(AnalyticsNamespace.SEARCH, tab) }
    private val queryObserver = SearchResultsTracker<Title>(AnalyticsNamespace.SEARCH, tab)
    /**
     * Built lazily because requireContext() needs an attached fragment; playback starts at once,
     * muted and repeating.
     */
    private val player by lazy {
        ExoPlayer.Builder(requireContext()).build().apply {
            repeatMode = Player.REPEAT_MODE_ALL
            volume = 0f
            playWhenReady = true
            seekTo(0, 0L)
        }
    }

    /**
     * Releases the player when the fragment goes away; it is kept across view recreations.
     */
    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    override val contentLiveData: ContentLiveData<Title>
        get() = viewModel.titles

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(ScreenViewObserver(screenName))
        lifecycle.addObserver(impressionTracker)
        lifecycle.addObserver(lifecycleObserver)
        // Empties the list only on the first view creation for this view model, so recreations
        // with saved state or a returning view keep earlier results.
        if (savedInstanceState == null && viewModel.firstLoad) {
            viewModel.titles.setItems(emptyList())
            viewModel.firstLoad = false
        }
        // Bound to viewLifecycleOwner, so these observers go away with the view and are added
        // again with the next one.
        viewModel.titles.observe(viewLifecycleOwner, lifecycleObserver)
        viewModel.titles.observe(viewLifecycleOwner, queryObserver)
        // Keeps the results tracker's query set to the latest new query the view model emits.
        viewModel.reactionEvents.observe(viewLifecycleOwner) { query ->
            queryObserver.searchQuery = query
        }
        recyclerView?.setHideKeyboardOnTouch()
        activity?.hideKeyboard(null)
        recyclerView?.let {
            // Lets Epoxy models receive visibility callbacks as items scroll.
            EpoxyVisibilityTracker().attach(it)
        }
    }

    override fun createEpoxyBuilder(): EpoxyModel<*> = EmptyStateViewModel().apply {
        id("empty_state")
        // The player outlives the view and is released only in onDestroy.
        this.player = this@TitleListFragment.player
        emptyStateViewData = (
            EmptyStateViewData.Default(
                2131231186,
                2132018120,
                2132018118,
                2132018119,
                null,
                true,
            )
        )
        // The primary button acts as a system back press.
        onButtonPrimaryListener = View.OnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    override fun mapItems(items: List<Title>): ArrayList<EpoxyModel<*>> = items.map { title ->
        TitleItemViewModel().apply {
            // Keyed by title id so Epoxy can match items across list updates.
            id(title.id)
            title(title)
            itemClickListener {
                findNavController().navigate(MainNavDirections.openTitlePreview(title))
            }
            // Returns whether the queue state's reaction differs from the title's, paired with the
            // title id, for example (true, id) when they differ.
            queueStateListener { queueState -> (title.reaction != queueState.reaction) to title.id }
        }
    } as ArrayList<EpoxyModel<*>>
}
