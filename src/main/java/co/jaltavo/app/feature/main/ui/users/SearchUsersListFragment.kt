/*
 * Renders one page of the followers/following pager, taking its user handle and filter from its
 * arguments. It borrows its list view model from the parent SearchUsersFragment, so the parent's
 * search routing and this page's list act on one instance. The filter picks both the analytics tab
 * and the screen name, and a results tracker watches the shared users list while the page's view
 * exists.
 */
package co.jaltavo.app.feature.main.ui.users

import android.os.Bundle
import android.view.View
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.analytics.AnalyticsTab
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.model.users.UserFilter
import co.jaltavo.app.core.ui.users.UserListFragment
import app.analytics.search.SearchResultsTracker
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class SearchUsersListFragment : UserListFragment(isFullScreen = false) {

    /**
     * Only FOLLOWING and FOLLOWERS are supported; any other filter throws IllegalArgumentException
     * when the tab is read.
     */
    override val analyticsTab: AnalyticsTab
        get() = when (userFilter) {
            UserFilter.FOLLOWING -> AnalyticsTab.PROFILE_FOLLOWING
            UserFilter.FOLLOWERS -> AnalyticsTab.PROFILE_FOLLOWERS
            else -> throw IllegalArgumentException("Unsupported user filter.")
        }

    private val screenName by lazy {
        when (userFilter) {
            UserFilter.FOLLOWING -> AnalyticsScreenName.PROFILE_FOLLOWING
            UserFilter.FOLLOWERS -> AnalyticsScreenName.PROFILE_FOLLOWERS
            else -> throw IllegalArgumentException("Unsupported user filter.")
        }
    }

    private val impressionTracker by lazy {
        // Works out the trimmed query length, or null when it is blank (for example, "  ab "
        // gives 2); the builder block's result is not used.
        SearchResultsTracker<User>(AnalyticsNamespace.USER_LIST, analyticsTab) {
            val searchTerm = userListViewModel.queryEvents.value?.trim()
            if (!searchTerm.isNullOrEmpty()) searchTerm.length else null
        }
    }

    internal val userHandle by lazy { requireArguments().getString(USER_HANDLE) }
    private val userFilter by lazy {
        // A missing filter argument defaults to FOLLOWING; a name that is not a UserFilter
        // constant makes valueOf throw.
        UserFilter.valueOf(
            requireArguments().getString(USER_FILTER, "FOLLOWING")!!
        )
    }

    // Shares the view model held by the parent SearchUsersFragment for this filter
    override val userListViewModel: SearchUsersViewModel
        get() {
            // Evaluated on every access: throws IllegalStateException when there is no parent or
            // the parent is not a SearchUsersFragment. The parameters are used only if the parent
            // has no view model under this qualifier yet.
            requireParentFragment().let { parent ->
                check(parent is SearchUsersFragment) { "This fragments grandparent must be SearchUsersFragment" }
            }
            return requireParentFragment().getViewModel(named(userFilter)) { parametersOf(userHandle) }
        }

    override val analyticsNamespace: AnalyticsNamespace
        get() = AnalyticsNamespace.USER_LIST

    override val analyticsScreenName: AnalyticsScreenName
        get() = screenName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same tracker is registered as a lifecycle observer and as the observer of the users
        // list.
        lifecycle.addObserver(impressionTracker)
        userListViewModel.users.observe(viewLifecycleOwner, impressionTracker)
    }

    override fun trackUserClick(user: User) = Unit

    override fun getReportingEvent(user: User): ReportingEventBuilder {
        val userListState = userListViewModel.users.value
        return ReportingEventBuilder(AnalyticsNamespace.USER_LIST, AnalyticsEvent.USER).apply {
            tab = analyticsTab
            sourceUserId = this@SearchUsersListFragment.userHandle
            // Position is the user's index in the current data, for example 1 for the second of
            // three users, with count 3; indexOf gives -1 when the user is not in the list, and
            // both are null when there is no state or data yet.
            position = userListState?.data?.indexOf(user)
            count = userListState?.data?.count()
        }
    }

    companion object {
        /**
         * Keys read from the arguments bundle by userHandle and userFilter.
         */
        const val USER_HANDLE = "userHandle"
        const val USER_FILTER = "userFilter"
    }
}
