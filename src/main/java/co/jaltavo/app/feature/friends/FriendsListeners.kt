/*
 * Gathers the friends fragment's callbacks for pull-to-refresh, list-type chip changes and the
 * notification permission request into one object that holds only that fragment. Refresh restarts
 * update collection in the fragment's lifecycle scope. A chip change stores the chosen chip id in
 * the view model and moves the secondary pager to that chip's position. When the permission
 * request must send the user to Settings, a country dialog is shown, filled by GameActionHandler
 * with action 1. The final result navigates only when everything was granted, and logs allow or
 * don't-allow either way.
 */
package co.jaltavo.app.feature.friends

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEvent
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.country.CountryDialogs
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ForwardScope

class FriendsListeners(
    private val fragment: FriendsFragment
) : SwipeRefreshLayout.OnRefreshListener,
    ForwardToSettingsCallback,
    RequestCallback,
    ChipGroup.OnCheckedStateChangeListener {
    override fun onRefresh() {
        // The spinner is cleared at once, not after the emit of collectUpdates completes.
        fragment.collectUpdates(fragment.lifecycleScope)
        fragment.binding.pullRefreshLayout.isRefreshing = false
    }

    override fun onCheckedChanged(group: ChipGroup, checkedIds: List<Int>) {
        // The page is the chip's child position in the group, e.g. the third chip gives index 2
        // and page 2, so chip order must match page order.
        val index = group.indexOfChild(group.findViewById<Chip>(group.checkedChipId))
        // The chip's view id, not its index, is kept as the selected list type.
        fragment.viewModel.selectedListType = group.checkedChipId
        fragment.binding.secondaryViewPager.currentItem = index
    }

    override fun onForwardToSettings(
        request: ForwardScope,
        grantedList: List<String>
    ) {
        CountryDialogs.show(
            fragment.requireContext(),
            GameActionHandler(fragment, 1)
        )
    }

    override fun onResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // Navigation happens only when every requested permission was granted; a partial grant
        // counts as a denial.
        if (allGranted) {
            fragment.clearGameAndNavigate()
            AnalyticsTracker.logEvent(
                ReportingEvent(
                    AnalyticsNamespace.NOTIFICATIONS,
                    AnalyticsEvent.ALLOW
                )
            )
        } else {
            AnalyticsTracker.logEvent(
                ReportingEvent(
                    AnalyticsNamespace.NOTIFICATIONS,
                    AnalyticsEvent.DONT_ALLOW
                )
            )
        }
    }
}
