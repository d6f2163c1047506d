/*
 * Screen listing blocked users, built on UserListFragment. It supplies analytics identifiers, its
 * content layout, the recycler view taken from the view binding, and a view model resolved from
 * Koin under the "blockedUsersViewModel" qualifier. When the view is created it registers an
 * ActivityChromeObserver on the fragment lifecycle and sets the toolbar title. createEpoxyBuilder
 * supplies an empty-state model whose primary button acts as a back press.
 */
package co.jaltavo.app.feature.main.ui.users

import android.os.Bundle
import android.view.View
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.analytics.AnalyticsTab
import co.jaltavo.app.core.ui.emptystateview.EmptyStateViewData
import co.jaltavo.app.core.ui.users.UserListFragment
import co.jaltavo.app.core.ui.users.UserListViewModel
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.databinding.FragmentToolbarAndEpoxyListBinding
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import app.emptystate.EmptyStateViewModel as EmptyStateEpoxyModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.named
import ui.fragment.ActivityChromeObserver

class BlockedUsersFragment : UserListFragment(
    contentLayout = R.layout.fragment_blocked_users
) {
    override val analyticsNamespace: AnalyticsNamespace get() = AnalyticsNamespace.BLOCKED_USERS
    override val analyticsScreenName: AnalyticsScreenName = AnalyticsScreenName.BLOCKED_USERS
    override val analyticsTab: AnalyticsTab? get() = null

    /**
     * The binding is only usable while the view exists, and recyclerView reads through it.
     */
    private val binding by viewBinding(FragmentToolbarAndEpoxyListBinding::bind)

    override val recyclerView: EpoxyRecyclerView get() = binding.epoxyRecyclerView

    /**
     * Lazy creation keeps one observer instance, so each onViewCreated passes the same object to
     * addObserver.
     */
    private val lifecycleObserver by lazy { ActivityChromeObserver(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(lifecycleObserver)

        binding.toolbar.title = getString(R.string.title_blocked_users)
    }

    /**
     * Resolved on each access; Koin's getViewModel returns the instance held in this fragment's
     * ViewModelStore.
     */
    override val userListViewModel: UserListViewModel get() {
        return getViewModel(qualifier = named("blockedUsersViewModel"))
    }

    override fun createEpoxyBuilder(): EpoxyModel<*> {
        return EmptyStateEpoxyModel().apply {
            id("empty_state")
            // The three nulls fill the remaining optional arguments of Default.
            emptyStateViewData = (
                EmptyStateViewData.Default(
                    icon = R.drawable.ic_empty_block,
                    title = R.string.blocked_users_empty_state_title,
                    null,
                    null,
                    null
                )
            )
            onButtonPrimaryListener = View.OnClickListener {
                // Going through the dispatcher lets any registered back callbacks handle the
                // press.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
