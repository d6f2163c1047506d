package co.jaltavo.app.feature.friends

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.ReportingEvent
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import dialogs.queueDialog
import kotlinx.coroutines.launch

class FriendsListeners(
    private val fragment: FriendsFragment
) : SwipeRefreshLayout.OnRefreshListener,
    R5.a_2,
    R5.b_2,
    ChipGroup.OnCheckedStateChangeListener {
    override fun onRefresh() {
        // The spinner is cleared at once, not after refreshUpdates completes.
        fragment.lifecycleScope.launch { fragment.refreshUpdates() }
        fragment.binding.swipeRefresh.isRefreshing = false
    }

    override fun onCheckedChanged(group: ChipGroup, checkedIds: List<Int>) {
        // The chip's child position is used as the page index, so chip order must match page
        // order.
        val index = group.indexOfChild(group.findViewById<Chip>(group.checkedChipId))
        fragment.friendsViewModel.selectedListType = group.checkedChipId
        fragment.binding.viewPager.currentItem = index
    }

    override fun a(
        request: com.permissionx.guolindev.request.d_2,
        grantedList: ArrayList<String>
    ) {
        // The dialog is filled by GameActionHandler action 1 and offers a route to app settings.
        queueDialog(
            fragment.requireContext(),
            GameActionHandler(fragment, 1)
        )
    }

    override fun b(
        allGranted: Boolean,
        grantedList: ArrayList<String>,
        deniedList: ArrayList<String>
    ) {
        // Navigation happens only if every requested permission is granted. Both outcomes are
        // logged under NOTIFICATIONS.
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
