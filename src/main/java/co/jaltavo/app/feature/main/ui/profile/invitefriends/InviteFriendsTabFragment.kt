package co.jaltavo.app.feature.main.ui.profile.invitefriends

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.data.comments.FeedItemSelector
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.content.ContentEpoxyController
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.databinding.FragmentInviteFriendsTabBinding
import common.ContactsPicker
import kotlinx.coroutines.launch
import listeners.SharedListeners
import org.koin.androidx.viewmodel.ext.android.getViewModel
import screen.FeedLifecycleObserver
import screen.FeedModel
import screen.ScreenViewObserver
import app.ui.view.ViewHelper

internal class InviteFriendsTabFragment : BaseFragment2(R.layout.fragment_invite_friends_tab) {
    private val binding by viewBinding(FragmentInviteFriendsTabBinding::bind)

    // Shares the view model of the parent InviteFriendsFragment.
    override val viewModel: InviteFriendsViewModel
        get() {
            // requireParentFragment() throws when there is no parent, and any other parent type
            // throws below, so this tab only works inside InviteFriendsFragment.
            val fragment = requireParentFragment()
            if (fragment !is InviteFriendsFragment) {
                throw IllegalStateException("This fragments grandparent must be InviteFriendsFragment")
            }
            // Resolving through the parent returns the parent's instance rather than a separate
            // one for this tab.
            return fragment.getViewModel()
        }

    private val tabType: Int by lazy(InviteFriendsTabValueProvider(this, 0))

    private val tabIndex by lazy(InviteFriendsTabValueProvider(this, 1))

    private val controller = ContentEpoxyController(
        itemsMapper = InviteFriendsTabItemsMapper(this, 0),
        clickListener = SharedListeners(2),
        valueProvider = InviteFriendsTabValueProvider(this, 2)
    )

    private val contactsViewModel: ContactsPicker by lazy(InviteFriendsTabValueProvider(this, 3))

    private val lifecycleObserver: ScreenViewObserver by lazy(InviteFriendsTabValueProvider(this, 4))

    private val analyticsObserver = FeedModel(
        namespace = AnalyticsNamespace.SYNC_CONTACTS,
        valueProvider = InviteFriendsTabItemsMapper(this, 1)
    )

    private val resultObserver = FeedLifecycleObserver(
        FeedItemSelector(this, 19)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewHelper.installListener(view)

        binding.title.isGone = true

        // LifecycleRegistry ignores an observer that is already added, so recreating the view does
        // not register these twice.
        lifecycle.addObserver(lifecycleObserver)
        lifecycle.addObserver(analyticsObserver)
        lifecycle.addObserver(resultObserver)

        binding.recyclerView.setController(controller)
        // Tab type 0 shows suggested friends. Every other value shows contacts, and only that tab
        // collects the picker flows.
        if (tabType == 0) {
            viewModel.suggestedFriendsContent.observe(viewLifecycleOwner, controller)
            viewModel.suggestedFriendsContent.setRefreshing(false)
        } else {
            viewModel.contactsContent.observe(viewLifecycleOwner, controller)
            // These run in the fragment's scope rather than the view's, so they outlive a
            // destroyed view and each new view launches another pair.
            lifecycleScope.launch {
                contactsViewModel.selectedNumber.collect(
                    SyncContactsCollector(this@InviteFriendsTabFragment)
                )
            }
            lifecycleScope.launch {
                contactsViewModel.phoneNumbers.collect(
                    PhoneNumbersCollector(this@InviteFriendsTabFragment)
                )
            }
        }
    }

    companion object
}
