/*
 * Shows a search bar above a two-page pager of a user's followers (page 0) and following (page 1),
 * each page backed by its own SearchUsersViewModel. Both view models are scoped to this fragment
 * under a UserFilter qualifier, so the list pages can fetch the same instances from their parent.
 * Debounced search text goes only to the view model of the selected tab, and each list's users
 * feed their own results tracker. A lifecycle observer records the impression for one list at a
 * time.
 */
package co.jaltavo.app.feature.main.ui.users

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTab
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.model.users.UserFilter
import co.jaltavo.app.core.ui.ViewClickBinder
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.main.R
import app.ui.binding.SearchPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import observers.FeedLifecycleObserver
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import app.analytics.search.SearchResultsTracker
import app.ui.view.ViewHelper

class SearchUsersFragment : Fragment(R.layout.fragment_follow_users) {
    internal val binding: SearchPagerBinding by viewBinding(SearchPagerBinding::bind)
    internal val args: SearchUsersFragmentArgs by navArgs()

    /**
     * Created with this fragment as owner and the user handle from the navigation args; the
     * qualifier must match the one the child list page uses for the same filter.
     */
    private val followingViewModel: SearchUsersViewModel by viewModel(
        named(UserFilter.FOLLOWING),
        ownerProducer = { this }
    ) { parametersOf(args.userHandle) }
    private val followingObserver = SearchResultsTracker<User>(
        AnalyticsNamespace.USER_LIST,
        AnalyticsTab.PROFILE_FOLLOWING
    ) {
        // Gives the tracker the raw, untrimmed length of the search text, or null when the search
        // view has no edit text.
        binding.searchView.editText?.text?.length
    }
    private val followersViewModel: SearchUsersViewModel by viewModel(
        named(UserFilter.FOLLOWERS),
        ownerProducer = { this }
    ) { parametersOf(args.userHandle) }
    private val followersObserver = SearchResultsTracker<User>(
        AnalyticsNamespace.USER_LIST,
        AnalyticsTab.PROFILE_FOLLOWERS
    ) {
        binding.searchView.editText?.text?.length
    }
    private val lifecycleObserver = FeedLifecycleObserver {
        // Followers counts as shown only when there is more than one tab and tab 0 is selected;
        // with one tab or fewer, or with tab 1 selected, the following list gets the impression.
        val isFocused = if (binding.tabs.tabCount > 1) {
            binding.tabs.selectedTabPosition == 0
        } else {
            false
        }

        if (isFocused) {
            followersViewModel.screenRecordImpression()
        } else {
            followingViewModel.screenRecordImpression()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewHelper.installListener(view)

        lifecycle.addObserver(lifecycleObserver)

        with(binding.searchView) {
            hint = getString(R.string.search_users_description)
            ViewClickBinder.bind(binding.searchView) { lifecycleObserver.reportError(it) }
            // Text is delivered only after it has been quiet for the configured delay, and
            // collection stops with the view's lifecycle scope.
            searchTextFlow
                .debounce(resources.getInteger(R.integer.search_bar_debounce_delay).toLong())
                .onEach { query ->
                    if (isAdded) {
                        // Tab 0 is followers and tab 1 is following, the same order the tab labels
                        // use below.
                        if (binding.tabs.selectedTabPosition == 0) {
                            followersViewModel.updateQuery(query.toString())
                        } else {
                            followingViewModel.updateQuery(query.toString())
                        }
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        with(binding.pager) {
            // Disable swipe to change tabs and only allow use of tabs themselves
            isUserInputEnabled = false
            adapter = UsersPagerAdapter(this@SearchUsersFragment, args.userHandle)
            if (args.userFilter == UserFilter.FOLLOWING) {
                // Opens on the following page without a scroll animation; any other filter leaves
                // the pager on followers.
                setCurrentItem(1, false)
            }
        }

        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.followers else R.string.following)
        }.attach()

        binding.searchView.setBackClickListener {
            findNavController().navigateUp()
        }

        // Observed with the view's lifecycle owner, so both trackers stop receiving updates when
        // the view is destroyed.
        followersViewModel.users.observe(viewLifecycleOwner, followersObserver)
        followingViewModel.users.observe(viewLifecycleOwner, followingObserver)
    }
}
