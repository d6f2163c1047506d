/*
 * Hosts the search screen, which is made of a search bar, a tab layout and a view pager whose
 * pages come from SearchPagerAdapter. Typed text is debounced and passed to SearchViewModel.
 * Filter lists placed in the current back stack entry's saved state under "filterState" are passed
 * on the same way. The fragment also handles bottom-navigation reselects and writes keyboard
 * visibility into that saved state under "keyboardVisible". It attaches a layout listener in
 * onViewCreated and removes it again in onDestroyView.
 */
package co.jaltavo.app.feature.search.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.model.common.Filter
import co.jaltavo.app.core.ui.BaseBindingActivity
import co.jaltavo.app.core.ui.extensions.addKeyboardVisibilityListener
import co.jaltavo.app.core.ui.extensions.KeyboardVisibilityListener
import co.jaltavo.app.core.ui.extensions.showKeyboard
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.search.R
import co.jaltavo.app.feature.search.databinding.FragmentSearchBinding
import app.ui.view.ViewHelper
import observers.FeedLifecycleObserver
import app.format.EpoxyScrollUtils.isAtTop
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment : Fragment(R.layout.fragment_search), NavigationBarView.OnItemReselectedListener {
    private val viewModel: SearchViewModel by viewModel()
    val binding: FragmentSearchBinding by viewBinding(FragmentSearchBinding::bind)

    private val lifecycleObserver = FeedLifecycleObserver { this }
    /**
     * Set in onViewCreated. onDestroyView removes it from the view tree observer of the first
     * child of the activity's content view.
     */
    private var layoutListener: KeyboardVisibilityListener? = null

    private var pagerAdapter: SearchPagerAdapter? = null
    /**
     * Holds the delayed focus-and-keyboard coroutine. It runs in the fragment's lifecycleScope,
     * not the view's, so onPause cancels it explicitly to keep the keyboard from opening after the
     * fragment leaves the foreground.
     */
    private var searchJob: Job? = null

    override fun onDestroyView() {
        super.onDestroyView()
        val activityRoot = requireActivity().findViewById<View>(android.R.id.content) as ViewGroup
        activityRoot.getChildAt(0).viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onPause() {
        super.onPause()
        searchJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewHelper.installListener(view)

        (activity as? BaseBindingActivity<*>)?.bottomNavigation?.setOnItemReselectedListener(this)

        lifecycle.addObserver(lifecycleObserver)

        // The LiveData delivers the current value when observation starts, then each later list,
        // until the view lifecycle ends.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<List<Filter>>("filterState")?.observe(viewLifecycleOwner) {
            viewModel.sendFilters(it)
        }

        with(binding.searchView) {
            setBackClickListener { findNavController().navigateUp() }
            setFilterClickListener(SearchClickListener(this@SearchFragment, 1))
            // Only the last text within the debounce window, taken from a resource value, reaches
            // the view model. Collection is tied to the view lifecycle, not the fragment
            // lifecycle.
            @OptIn(FlowPreview::class)
            searchTextFlow
                .debounce(resources.getInteger(R.integer.search_debounce_time).toLong())
                .onEach { viewModel.sendSearchQuery(it.toString()) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        pagerAdapter = SearchPagerAdapter(this)
        with(binding) {
            searchView.enableBackButton = true
            searchView.searchEnabled = true
            searchView.enableFiltering = true

            // Swiping is disabled, so pages change only through the tabs that TabLayoutMediator
            // links to the pager.
            pager.isUserInputEnabled = false
            pager.adapter = pagerAdapter
            TabLayoutMediator(tabLayout, pager, SearchTabTitleProvider(this@SearchFragment)).attach()
            // Keeps up to two pages on each side of the current one created, so the title and user
            // list fragments used on reselect can remain added while off screen.
            pager.offscreenPageLimit = 2
            pager.registerOnPageChangeCallback(SearchPageChangeListener(this@SearchFragment))
        }

        // Waits 100 ms before focusing the search field and showing the keyboard. If onPause runs
        // during that wait, the job is cancelled and nothing is focused.
        searchJob = lifecycleScope.launch {
            delay(100)
            binding.searchView.editText?.apply {
                requestFocus()
                requireActivity().showKeyboard()
            }
        }

        // Stores the Boolean visibility in the current back stack entry's saved state each time
        // the listener reports a change.
        layoutListener = requireActivity().addKeyboardVisibilityListener { visible ->
            findNavController().currentBackStackEntry?.savedStateHandle?.set("keyboardVisible", visible)
        }
    }

    // Scrolls the first list that is not at its top back up; otherwise focuses the search field.
    override fun onNavigationItemReselected(item: MenuItem) {
        // Reselects of any other bottom-navigation item are ignored.
        if (item.itemId != R.id.searchFragment) return
        // When another destination covers this screen, a reselect navigates up instead of acting
        // on the lists.
        if (!isVisible) {
            findNavController().navigateUp()
            return
        }

        // The title list is checked before the user list. For example, if the title list is
        // scrolled down, the first reselect returns it to position 0. A second reselect then
        // checks the user list, and only a third one focuses the search field.
        val titleFragment = pagerAdapter?.titleListFragment ?: return
        if (titleFragment.isAdded
            && titleFragment.recyclerView?.isAtTop() == false
        ) {
            titleFragment.recyclerView?.scrollToPosition(0)
            return
        }
        val userFragment = pagerAdapter?.userListFragment ?: return
        if (userFragment.isAdded
            && userFragment.recyclerView?.isAtTop() == false
        ) {
            userFragment.recyclerView?.scrollToPosition(0)
            return
        }
        // Reached only when both lists are at the top or not added.
        binding.searchView.editText?.apply {
            requestFocus()
            requireActivity().showKeyboard()
        }
    }

    private companion object
}
