/*
 * Shows a searchable screen with two modes: a tab bar with a pager of tab fragments, or a single
 * user list fed by the view model's usersContent. Text typed into the search field is debounced. A
 * changed, non-blank query is stored in searchParams and refreshes usersContent. A blank query
 * clears the field, hides the keyboard and calls showUserList(false). showUserList switches
 * between the two modes. Two lazily built observers are added to the fragment's lifecycle when the
 * view is created.
 */
package co.jaltavo.app.feature.main.ui.profile.invitefriends

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import co.jaltavo.app.core.ui.BaseEpoxyController
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.content.ContentEpoxyController
import co.jaltavo.app.core.ui.doOnSearchClick
import co.jaltavo.app.core.ui.extensions.hideKeyboard
import co.jaltavo.app.core.ui.extensions.textChanges
import co.jaltavo.app.core.model.users.User
import com.airbnb.epoxy.EpoxyModel
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.databinding.FragmentInviteFriendsBinding
import com.google.android.material.tabs.TabLayoutMediator
import analytics.SearchScreenEvent
import ui.fragment.ActivityChromeObserver
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class InviteFriendsFragment : BaseFragment2(R.layout.fragment_invite_friends) {
    /**
     * Scoped to this fragment by Koin, and InviteFriendsTabFragment fetches this same instance by
     * calling getViewModel on this fragment.
     */
    override val viewModel: InviteFriendsViewModel by viewModel()

    /** The view model under the name the tab and click listeners read. */
    val inviteViewModel: InviteFriendsViewModel get() = viewModel
    private val binding: FragmentInviteFriendsBinding by viewBinding(FragmentInviteFriendsBinding::bind)

    /**
     * Only userHandle is read, and it goes to the pager adapter.
     */
    val navArgs: InviteFriendsFragmentArgs by navArgs()

    /**
     * Built with the fragment, before any view exists; it is attached to userList and fed
     * usersContent in onViewCreated.
     */
    private val controller = ContentEpoxyController(
        contentMapper = InviteFriendsCallback(this, 1) as (List<User>) -> List<EpoxyModel<*>>,
        retryClickListener = InviteFriendsClickListener(this, 1),
        emptyStateFactory = { BaseEpoxyController.emptyStateModel() }
    )

    private val lifecycleObserver: SearchScreenEvent by lazy(InviteFriendsValueProvider(this, 0) as () -> SearchScreenEvent)

    private val impressionObserver: ActivityChromeObserver by lazy(InviteFriendsValueProvider(this, 1) as () -> ActivityChromeObserver)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A later view adds the same instances again, and LifecycleRegistry ignores an observer it
        // already holds, so each one is registered once.
        lifecycle.addObserver(lifecycleObserver)
        lifecycle.addObserver(impressionObserver)

        with(binding.searchView) {
            hint = getString(R.string.search_people_text)
            doOnSearchClick(InviteFriendsCallback(this@InviteFriendsFragment, 2))
            val searchView = this
            // requireNotNull throws if the search view has no edit text; debounce passes on only
            // the last text after a pause of search_debounce milliseconds, so typing "an" then
            // "ann" inside one pause gives a single query "ann".
            requireNotNull(editText).textChanges()
                .debounce(resources.getInteger(R.integer.search_debounce).toLong())
                .onEach { query ->
                    if (!query.isBlank()) {
                        val searchParams = viewModel.searchParams
                        // Skips a refresh when the debounced text equals the query already stored.
                        if (query != searchParams.query) {
                            searchParams.query = query
                            viewModel.usersContent.refresh()
                        }
                    }
                    if (query.isBlank()) {
                        searchView.editText?.setText("")
                        searchView.editText?.hideKeyboard()
                        // The catch keeps the flow alive, because an exception thrown inside
                        // onEach would cancel the collection.
                        try {
                            showUserList(false)
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            // Checks text already present in the field when the view is set up, before any
            // debounced value arrives.
            val text = editText?.text
            if (text != null && !text.isBlank()) {
                showUserList(false)
            }
        }
        // Swiping is turned off, so pages change only through the tabs.
        binding.pager.isUserInputEnabled = false
        val adapter = InviteFriendsPagerAdapter(this, navArgs.userHandle)
        binding.pager.adapter = adapter
        // attach must come after the pager has its adapter, because TabLayoutMediator throws if
        // the ViewPager2 has none.
        TabLayoutMediator(
            binding.tabs,
            binding.pager,
            InviteFriendsTabListener(this)
        ).attach()
        binding.searchView.setBackClickListener(InviteFriendsClickListener(this, 0))
        with(binding.userList) {
            setController(controller)
            // The observation is tied to the view lifecycle; refresh calls from the search flow
            // update the list through it.
            viewModel.usersContent.observe(viewLifecycleOwner, controller)
        }
    }

    /**
     * Tabs and pager are visible exactly when the user list is hidden, so one mode is always
     * shown.
     */
    fun showUserList(showList: Boolean) {
        with(binding) {
            tabs.isVisible = !showList
            pager.isVisible = !showList
            userList.isVisible = showList
        }
    }
}
