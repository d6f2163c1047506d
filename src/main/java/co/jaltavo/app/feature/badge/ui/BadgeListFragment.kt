/*
 * Shows badges in a four-column grid under a toolbar. Its params, view model parameters, chrome
 * observer and adapter each come from invoking BadgeListArgsProvider with a different index and
 * casting the result, so an index that does not match the expected type fails with
 * ClassCastException on first access. Once the view exists, it wires the grid to the adapter and
 * then observes the view model's badge list and dialog events.
 */
package co.jaltavo.app.feature.badge.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.GridLayoutManager
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.badge.R
import co.jaltavo.app.feature.badge.databinding.FragmentToolbarAndListBinding
import co.jaltavo.app.feature.badge.ui.adapter.BadgeAdapter
import app.streaks.StreakListItem as BadgeItem
import ui.fragment.ActivityChromeObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import co.jaltavo.app.core.model.badges.BadgeListParams

class BadgeListFragment : BaseFragment2(R.layout.list_toolbar) {
    private companion object

    internal val params = lazy { BadgeListArgsProvider(this, 0)() as BadgeListParams }

    private val binding by viewBinding(FragmentToolbarAndListBinding::bind)
    override val viewModel: BadgeListViewModel by viewModel { BadgeListArgsProvider(this, 1)() as ParametersHolder }
    /**
     * Lazy so that one observer is built, once the fragment is attached.
     */
    private val lifecycleObserver by lazy { BadgeListArgsProvider(this, 2)() as ActivityChromeObserver }
    @JvmField internal val adapter = lazy { BadgeListArgsProvider(this, 3)() as BadgeAdapter }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(lifecycleObserver)
        binding.recyclerView.setHasFixedSize(true)
        // Each row has four spans, and BadgeSpanSizeLookup sets how many of them each item fills.
        GridLayoutManager(requireContext(), 4).let { layoutManager ->
            layoutManager.spanSizeLookup = BadgeSpanSizeLookup(this)
            binding.recyclerView.also { recyclerView ->
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = adapter.value
            }
        }

        // The observation is bound to the view's lifecycle rather than the fragment's, so updates
        // stop when the view is destroyed while the fragment survives.
        viewModel.badges.observe(viewLifecycleOwner, ::badgeListHandler)
        observe(viewModel.badgeDialogEvents, BadgeDialogLauncher(this, 1))
    }

    private fun badgeListHandler(badges: List<BadgeItem>) {
        // Each emission replaces the adapter's whole list instead of merging into it.
        adapter.value.badgeGroupList = badges
    }
}
