/*
 * Fragment that lists users with Epoxy on top of BaseContentFragment, whose content comes from
 * userListViewModel.users. onViewCreated wires screen-view and lifecycle observers and feeds the
 * fragment's own view model's users into an impression tracker. mapItems turns each User into a
 * row model whose click logs an analytics event through trackUserClick, and an empty list shows an
 * empty state whose button goes back. Subclasses change the data source by overriding
 * userListViewModel, and the analytics by overriding the screen name and getReportingEvent.
 */
package co.jaltavo.app.core.ui.users

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.analytics.AnalyticsTab
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.analytics.create
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.content.BaseContentFragment
import co.jaltavo.app.core.ui.content.ContentLiveData
import co.jaltavo.app.core.ui.emptystateview.EmptyStateViewData
import co.jaltavo.app.core.ui.extensions.hideKeyboard
import co.jaltavo.app.core.ui.extensions.setHideKeyboardOnTouch
import com.airbnb.epoxy.EpoxyModel
import com.google.android.material.snackbar.Snackbar
import app.emptystate.EmptyStateViewModel
import observers.FeedLifecycleObserver
import analytics.ScreenViewObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.analytics.search.SearchResultsTracker
import ui.useritem.UserItemViewModel

open class UserListFragment(
    @LayoutRes contentLayout: Int = R.layout.content_epoxy_view_list,
    isFullScreen: Boolean = false,
) : BaseContentFragment<User>(contentLayout, isFullScreen) {

    private val viewModel: UserListViewModel by viewModel()
    /**
     * Returns a reference to the open trackUserClick on each resume; it has no user to call it
     * with.
     */
    private val lifecycleObserver = FeedLifecycleObserver { ::trackUserClick }
    /**
     * Uses a fixed namespace and tab, independent of the overridable analyticsNamespace and
     * analyticsTab.
     */
    private val impressionTracker = SearchResultsTracker<User>(
        AnalyticsNamespace.USER_LIST,
        AnalyticsTab.SEARCH_USERS,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read after construction, so a subclass override is used here. A null screen name adds
        // no screen view observer.
        analyticsScreenName?.let { viewLifecycleOwner.lifecycle.addObserver(ScreenViewObserver(it)) }
        // Added to the fragment lifecycle, not the view's; LifecycleRegistry ignores a second add
        // of the same observer, so recreating the view does not register it twice.
        lifecycle.addObserver(lifecycleObserver)

        // Observes the fragment's own viewModel even when a subclass overrides userListViewModel,
        // and stops with the view lifecycle.
        with(viewModel) {
            users.observe(viewLifecycleOwner, impressionTracker)
            queryEvents.observe(viewLifecycleOwner, ::onQueryEvent)
        }
        recyclerView?.setHideKeyboardOnTouch()
        activity?.hideKeyboard(null)
    }

    open val analyticsNamespace: AnalyticsNamespace
        get() = AnalyticsNamespace.SEARCH

    open val analyticsTab: AnalyticsTab?
        get() = AnalyticsTab.SEARCH_USERS

    open val analyticsScreenName: AnalyticsScreenName? = AnalyticsScreenName.SEARCH_USERS

    open val userListViewModel: UserListViewModel
        get() = viewModel

    /**
     * Final, so subclasses swap the data source through userListViewModel instead.
     */
    final override val contentLiveData: ContentLiveData<User>
        get() = userListViewModel.users

    open fun getReportingEvent(user: User): ReportingEventBuilder? = null

    override fun mapItems(items: List<User>): ArrayList<out EpoxyModel<*>> {
        return items.mapTo(ArrayList()) {
            // Epoxy ids must be unique, so the handles within one list must be unique too.
            UserItemViewModel()
                .id(it.handle)
                .user(it)
                .onStatusClick { _ ->
                    Snackbar.make(requireView(), R.string.unimplemented, Snackbar.LENGTH_SHORT).show()
                }
                .onUserClick { _ -> trackUserClick(it) }
        }
    }

    override fun createEpoxyBuilder(): EpoxyModel<*> {
        return EmptyStateViewModel().apply {
            id("empty_state")

            emptyStateViewData = (
                EmptyStateViewData.Default(
                    R.drawable.ic_page_turn,
                    R.string.users_list_empty_state_title,
                    R.string.users_list_empty_state_body,
                    R.string.users_list_empty_state_button,
                    null,
                    true,
                )
            )

            // Triggers the activity's back navigation; without an attached activity the click does
            // nothing.
            onButtonPrimaryListener = View.OnClickListener { _ ->
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    private fun onQueryEvent(query: String) {
    }

    /**
     * Looks up the clicked user by equality in the current list. With users [a, b, c], a click on
     * b logs position 1, and a user no longer in the list logs -1.
     */
    open fun trackUserClick(user: User) {
        val event = AnalyticsEvent.USER
        val users = userListViewModel.users.value?.data.orEmpty()
        AnalyticsTracker.logEvent(
            create(
                namespace = AnalyticsNamespace.USER_CARD,
                event = event,
            ) {
                // When getReportingEvent gives no builder, the lambda's receiver is returned
                // unchanged and no position is set.
                getReportingEvent(user)?.apply { position = users.indexOf(user) } ?: this
            }
        )
    }

    companion object
}
