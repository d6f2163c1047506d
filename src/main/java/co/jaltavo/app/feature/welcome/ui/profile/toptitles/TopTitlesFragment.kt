/*
 * Shows the top titles from the view model's content in an Epoxy list and lets the user leave the
 * screen. The categories navigation argument goes both to the view model, through Koin parameters,
 * and to mapItems, which narrows and orders the items before turning each into an item model. Back
 * presses, routed through a BackPressHandler added to the lifecycle in onViewCreated, and the Done
 * button both finish the host activity.
 */
package co.jaltavo.app.feature.welcome.ui.profile.toptitles

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import ui.fragment.BackPressHandler
import app.categories.CategoryListItem
import co.jaltavo.app.core.ui.content.BaseContentFragment
import co.jaltavo.app.core.ui.content.ContentLiveData
import co.jaltavo.app.core.ui.extensions.finishHostActivity
import co.jaltavo.app.core.ui.onClick
import co.jaltavo.app.core.ui.view.TopTitlesItemViewModel_
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.discover.ui.DiscoverEventHandler
import co.jaltavo.app.feature.welcome.R
import co.jaltavo.app.feature.welcome.databinding.FragmentTopTitlesBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TopTitlesFragment :
    BaseContentFragment<CategoryListItem>(R.layout.fragment_top_titles),
    BackPressHandler.BackPressListener {

    private val binding by viewBinding(FragmentTopTitlesBinding::bind)
    private val args: TopTitlesFragmentArgs by navArgs()

    /**
     * The raw comma-separated categories string is passed unchanged; splitting happens only in
     * mapItems.
     */
    val viewModel by viewModel<TopTitlesViewModel> { parametersOf(args.categories) }
    /**
     * Built on first use, which is the addObserver call in onViewCreated.
     */
    private val observer by lazy { BackPressHandler(this) }

    override fun onBackPressed() {
        finishHostActivity()
    }

    override val recyclerView: EpoxyRecyclerView
        get() = binding.epoxyRecyclerView

    override fun mapItems(items: List<CategoryListItem>): List<TopTitlesItemViewModel_> {
        // For example "a,,b" gives [a, b]; when no piece is non-empty, the items pass through in
        // their original order.
        val filters = args.categories.split(",").filter { it.isNotEmpty() }
        var adjustedItems = items
        if (filters.isNotEmpty()) {
            // With fewer than two matching titles all titles are kept and sorted instead
            val titleInTheaters = items.find { it.category.id == "IN_THEATERS" }
            val filtered = items.filter { filters.contains(it.streamingProvider) }
            adjustedItems = when {
                filtered.size < 2 -> items.sortedWith(TopTitlesComparator(filters))
                // Example: filters [a, b] matching two titles, plus a title whose category id is
                // IN_THEATERS, gives that title first and then the two matches in list order.
                titleInTheaters != null -> listOf(titleInTheaters) + filtered
                else -> filtered
            }
        }
        return adjustedItems.map {
            TopTitlesItemViewModel_().apply {
                id(it.category.id)
                clickHandler(DiscoverEventHandler(this@TopTitlesFragment, 2))
                singleActionMediaButton(true)
                category(it)
            }
        }
    }

    override val contentLiveData: ContentLiveData<CategoryListItem> get() = viewModel.content

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(observer)
        binding.topTitlesButtonDone.onClick { onBackPressed() }
    }
}
