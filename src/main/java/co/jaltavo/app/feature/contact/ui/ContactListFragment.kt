/*
 * Shows a contact list that fills from the device's phone numbers once READ_CONTACTS is granted.
 * On view creation the fragment registers its lifecycle observers and checks the permission. If it
 * is granted, it starts the contacts loader and streams phone numbers into the view model; if not,
 * it collects results from ContactPhoneLoader. The view model's contactsLiveData feeds both the
 * Epoxy controller and the search-screen event observer. The Done button calls viewModel.onDone,
 * and the resulting doneEvent either finishes the activity or goes to ContactListCallback.
 */
package co.jaltavo.app.feature.contact.ui

import analytics.ScreenViewObserver
import analytics.SearchScreenEvent
import app.emptystate.EmptyStateViewModel
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import androidx.navigation.fragment.navArgs
import ui.fragment.ActivityChromeObserver
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.BaseFragment
import co.jaltavo.app.core.ui.content.ContentEpoxyController
import co.jaltavo.app.core.ui.onClick
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.contact.R
import co.jaltavo.app.feature.contact.databinding.FragmentContactListBinding
import com.airbnb.epoxy.EpoxyModel
import app.mentions.ContactPhoneLoader
import kotlinx.coroutines.launch
import observers.FeedLifecycleObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.useritem.UserItemViewModel

internal class ContactListFragment : BaseFragment(R.layout.fragment_contact_list) {
    override val viewModel by viewModel<ContactListViewModel>()

    private val binding by viewBinding(FragmentContactListBinding::bind)
    /**
     * Kept as a Lazy holder, so callers read args.value to get userHandle and isSignUpFlow.
     */
    internal val args = navArgs<ContactListFragmentArgs>()

    /**
     * Each user list is turned into Epoxy models by invoking ContactListCallback(this, 5); the
     * last argument supplies the empty-state model with id "empty_state".
     */
    private val controller = ContentEpoxyController<User>(
        { users -> ContactListCallback(this, 5)(users) as List<EpoxyModel<*>> },
        null,
        ContactListClickListener(this),
        { EmptyStateViewModel().apply { id("empty_state") } },
    )
    /**
     * Kept as a Lazy rather than a delegate, so callers use permissionHelper.value; the first
     * access builds the ContactPhoneLoader.
     */
    internal val permissionHelper = lazy {
        ContactPhoneLoader(this, false)
    }
    private val lifecycleObserver by lazy {
        ActivityChromeObserver(this)
    }
    private val eventObserver by lazy {
        // Lazy, so args.value is first read when onViewCreated registers this observer.
        ScreenViewObserver(AnalyticsScreenName.SYNC_CONTACTS, args.value.userHandle)
    }
    private val syncContactsObserver =
        SearchScreenEvent(
            AnalyticsNamespace.SYNC_CONTACTS,
        )
    private val contactsPromptObserver = FeedLifecycleObserver {
        requireActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These observers go on the fragment lifecycle, not the view lifecycle; LifecycleRegistry
        // ignores an observer that is already added, so a recreated view adds no duplicates.
        lifecycle.addObserver(lifecycleObserver)
        lifecycle.addObserver(eventObserver)
        lifecycle.addObserver(syncContactsObserver)
        lifecycle.addObserver(contactsPromptObserver)

        // Scoped to the view lifecycle, so the observation ends when the view is destroyed.
        viewModel.contactsLiveData.observe(viewLifecycleOwner, syncContactsObserver)

        // Inside apply, this is the ContactPhoneLoader, so initLoader below receives it as the
        // loader callbacks.
        permissionHelper.value.apply {
            val permissionAllowed = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS,
            ) == PackageManager.PERMISSION_GRANTED

            if (permissionAllowed) {
                // Loader id 0 with null args; initLoader reuses an existing loader with that id
                // instead of creating a new one.
                LoaderManager.getInstance(this@ContactListFragment).initLoader(
                    0,
                    null,
                    this,
                )
            }

            if (permissionAllowed) {
                setLoading(true)
                listenForContacts()
            } else {
                listenForPermissionChanges()
            }
        }

        binding.contactList.apply {
            setController(controller)
            viewModel.contactsLiveData.observe(viewLifecycleOwner, controller)
        }

        binding.toolbar.setTitle(getString(R.string.find_friends))
        binding.contactsPromptConfirm.onClick { permissionHelper.value.contactPermissionLauncher.launch(Manifest.permission.READ_CONTACTS) }
        binding.contactsPromptCancel.onClick { requireActivity().finish() }
        binding.addFriendsButtonDone.onClick { viewModel.onDone() }

        // In the sign-up flow, done finishes the activity; otherwise the event value goes to
        // ContactListCallback(this, 4).
        observe(viewModel.doneEvent) { if (args.value.isSignUpFlow) requireActivity().finish() else ContactListCallback(this, 4)(it) }
    }

    fun listenForContacts() {
        // Collection is tied to the fragment's lifecycleScope and runs until the flow completes or
        // the scope is cancelled.
        lifecycleScope.launch {
            permissionHelper.value.phoneNumbers.collect { contacts ->
                viewModel.updatePhoneNumbers(contacts, true)
            }
        }
    }

    private fun listenForPermissionChanges() {
        lifecycleScope.launch {
            // Each emission builds a new PermissionResultCollector and emits the value to it.
            permissionHelper.value.selectedNumber.collect { granted ->
                PermissionResultCollector<Boolean?>(this@ContactListFragment).emit(granted)
            }
        }
    }

    /** The view model, as the contact list's callbacks and collectors ask for it. */
    fun getContactViewModel() = viewModel

    /**
     * When loading is true, the title group is hidden and the Done button is shown; when false,
     * the reverse. The permission prompt is hidden in both cases.
     */
    fun setLoading(loading: Boolean) {
        binding.titleGroup.isVisible = !loading
        binding.addFriendsButtonDone.isVisible = loading
        binding.contactsPromptLayout.isVisible = false
    }
}
