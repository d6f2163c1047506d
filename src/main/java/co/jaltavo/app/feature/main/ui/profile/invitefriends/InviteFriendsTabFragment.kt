/*
 * Shows one page of the invite-friends pager, using the parent InviteFriendsFragment's view model.
 * tabType picks the list: with 0 it shows suggestedFriendsContent and loads it, and with any other
 * value it shows contactsContent. The contacts page also collects two flows from a lazily created
 * ContactPhoneLoader in the view's scope. The retry listener applies the same tabType test, so
 * retries go to the list on screen. Three observers are added to the fragment lifecycle on each
 * view creation.
 */
package co.jaltavo.app.feature.main.ui.profile.invitefriends

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.content.ContentEpoxyController
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.databinding.FragmentInviteFriendsTabBinding
import app.mentions.ContactPhoneLoader
import com.airbnb.epoxy.EpoxyModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import observers.FeedLifecycleObserver
import analytics.SearchScreenEvent
import analytics.ScreenViewObserver
import app.ui.view.ViewHelper

class InviteFriendsTabFragment : BaseFragment2(R.layout.fragment_invite_friends_tab) {
    private val binding by viewBinding(FragmentInviteFriendsTabBinding::bind)

    // Shares the view model of the parent InviteFriendsFragment.
    override val viewModel: InviteFriendsViewModel
        get() {
            // Read on every access: it throws if there is no parent or if the parent is not an
            // InviteFriendsFragment, so it works only while the fragment sits under that screen.
            val fragment = requireParentFragment()
            if (fragment !is InviteFriendsFragment) {
                throw IllegalStateException("This fragments grandparent must be InviteFriendsFragment")
            }
            return fragment.getViewModel<InviteFriendsViewModel>()
        }

    @JvmField
    val tabType = lazy(InviteFriendsTabValueProvider(this, 0))

    @JvmField
    val tabIndexLazy = lazy(InviteFriendsTabValueProvider(this, 1))

    private val controller = ContentEpoxyController(
        contentMapper = InviteFriendsTabItemsMapper(this, 0) as (List<User>) -> List<EpoxyModel<*>>,
        retryClickListener = {
            // Retries the list this tab shows.
            if (tabType.value == 0) viewModel.suggestedFriendsContent.retry() else viewModel.contactsContent.retry()
        },
        emptyStateFactory = InviteFriendsTabValueProvider(this, 2) as () -> EpoxyModel<*>
    )

    /**
     * Built on first access; in onViewCreated only the contacts branch reads it.
     */
    private val contactsViewModel: ContactPhoneLoader by lazy(InviteFriendsTabValueProvider(this, 3) as () -> ContactPhoneLoader)

    private val lifecycleObserver: ScreenViewObserver by lazy(InviteFriendsTabValueProvider(this, 4) as () -> ScreenViewObserver)

    /**
     * Built eagerly at construction, unlike the lazy observers above.
     */
    private val analyticsObserver = SearchScreenEvent(
        namespace = AnalyticsNamespace.SYNC_CONTACTS,
        onEvent = InviteFriendsTabItemsMapper(this, 1) as (ReportingEventBuilder) -> Unit
    )

    private val resultObserver = FeedLifecycleObserver {
        // requireActivity throws if the fragment is not attached when the observer calls this
        // lambda.
        requireActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewHelper.installListener(view)

        // Hidden on every page.
        binding.title.isGone = true

        // These go on the fragment lifecycle, not the view lifecycle, so they outlive a destroyed
        // view.
        lifecycle.addObserver(lifecycleObserver)
        lifecycle.addObserver(analyticsObserver)
        lifecycle.addObserver(resultObserver)

        binding.recyclerView.setController(controller)
        if (tabType.value == 0) {
            viewModel.suggestedFriendsContent.observe(viewLifecycleOwner, controller)
            // Runs on each view creation, so returning to this page calls load(false) again.
            viewModel.suggestedFriendsContent.load(false)
        } else {
            viewModel.contactsContent.observe(viewLifecycleOwner, controller)
            // These run in the view's scope, so they end when the view is destroyed and each
            // new view launches its own pair.
            viewLifecycleOwner.lifecycleScope.launch {
                contactsViewModel.selectedNumber.collect(
                    SyncContactsCollector<String?>(this@InviteFriendsTabFragment)
                )
            }
            viewLifecycleOwner.lifecycleScope.launch {
                contactsViewModel.phoneNumbers.collect(
                    PhoneNumbersCollector(this@InviteFriendsTabFragment)
                )
            }
        }
    }

    /** The profile handle the pager adapter passed, or null. */
    val userHandle: String? get() = arguments?.getString("userHandle")

    /** The parent's view model under the name the tab's listeners read. */
    val inviteFriendsViewModel: InviteFriendsViewModel get() = viewModel

    companion object
}
