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
import co.jaltavo.app.feature.badge.ui.adapter.BadgeItem
import ui.fragment.ActivityChromeObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BadgeListFragment : BaseFragment2(R.layout.list_toolbar) {
    private companion object

    /**
     * Args are parsed on first access, which is when the view model is created.
     */
    private val params by lazy { NavArgsLazy(BadgeListFragmentArgs::class, BadgeListFragmentNavArgs(this)).value }

    private val binding by viewBinding(FragmentToolbarAndListBinding::bind)
    private val viewModel by viewModel<BadgeListViewModel> { parametersOf(params.profileId) }
    /**
     * Lazy because it needs binding.root, which only exists once the view is created.
     */
    private val lifecycleObserver by lazy { ActivityChromeObserver(this, binding.root, binding.toolbar) }
    private val adapter by lazy {
        BadgeAdapter { intent ->
            when (intent) {
                is BadgeAdapter.Intent.Select -> viewModel.onIntent(BadgeListIntent.SelectBadge(intent.badge))
            }
        }
    }

    override fun createViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(lifecycleObserver)
        // Promises that content changes never resize the RecyclerView itself.
        binding.recyclerView.setHasFixedSize(true)
        // Four-span grid. BadgeSpanSizeLookup decides how many of the 4 spans each item takes.
        GridLayoutManager(requireContext(), 4).let { layoutManager ->
            layoutManager.spanSizeLookup = BadgeSpanSizeLookup(this)
            binding.recyclerView.also { recyclerView ->
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = adapter
            }
        }

        viewModel.badges.observe(viewLifecycleOwner, ::badgeListHandler)
        // Every dialog event shows a new dialog in the child fragment manager, which ties the
        // dialog to this fragment.
        observeEvent(viewModel.badgeDialogEvents) { BadgeDialogFragment().show(childFragmentManager, null) }
    }

    private fun badgeListHandler(badges: List<BadgeItem>) {
        adapter.items = badges
    }
}
