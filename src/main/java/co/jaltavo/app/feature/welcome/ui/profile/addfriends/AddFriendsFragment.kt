/*
 * Shows the welcome step where a new user adds friends from their phone contacts. When the view is
 * created, the fragment checks the READ_CONTACTS permission. If it is granted, the fragment starts
 * the contact loader and passes each published list of phone numbers to the view model. Otherwise
 * it collects the loader's selected number through a permission collector. The view model's
 * contacts feed an Epoxy controller, and the buttons are wired to the action handler. A back press
 * finishes the host activity.
 */
package co.jaltavo.app.feature.welcome.ui.profile.addfriends

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import ui.fragment.BackPressHandler
import co.jaltavo.app.core.ui.BaseFragment2
import co.jaltavo.app.core.ui.BaseViewModel
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.content.ContentEpoxyController
import co.jaltavo.app.core.ui.extensions.FragmentUtils
import co.jaltavo.app.core.ui.onClick
import co.jaltavo.app.core.ui.viewBinding
import co.jaltavo.app.feature.welcome.R
import co.jaltavo.app.feature.welcome.databinding.FragmentAddFriendsBinding
import app.mentions.ContactPhoneLoader
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddFriendsFragment :
    BaseFragment2(R.layout.fragment_add_friends),
    BackPressHandler.BackPressListener {

    private val binding by viewBinding(FragmentAddFriendsBinding::bind)

    override val viewModel: AddFriendsViewModel by viewModel()

    /** The view model under the name the screen's Java listeners read. */
    val addFriendsViewModel: AddFriendsViewModel get() = viewModel

    override fun onBackPressed() {
        FragmentUtils.finishHostActivity(this)
    }

    /**
     * The action handler launches this loader's permission request, and the collectors read the
     * flows it publishes.
     */
    val contactPhoneLoader = ContactPhoneLoader(this, false)

    /**
     * Built lazily, so the provider is first called in onViewCreated.
     */
    private val lifecycleObserver by lazy(AddFriendsFragmentProvider(this, 1))

    /**
     * For each contacts update, the controller builds its rows through the
     * ACTION_BUILD_CONTACT_MODELS handler.
     */
    private val contactsController = ContentEpoxyController<User>(
        AddFriendsActionHandler(this, AddFriendsActionHandler.ACTION_BUILD_CONTACT_MODELS),
        null,
        AddFriendsFragmentClickListener(this),
        AddFriendsFragmentProvider(this, 0)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the provider yields anything other than a BackPressHandler.
        lifecycle.addObserver(lifecycleObserver as BackPressHandler)

        val hasContactsPermission = ContextCompat.checkSelfPermission(
            contactPhoneLoader.fragment.requireContext(),
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED

        // The loader is started only when the permission is already granted.
        if (hasContactsPermission) {
            LoaderManager.getInstance(contactPhoneLoader.fragment).c(contactPhoneLoader)
        }

        // With the permission, the done button is shown and phone numbers are collected. Without
        // it, only selectedNumber is collected.
        if (hasContactsPermission) {
            setContactsPromptVisible(true)
            viewLifecycleOwner.lifecycleScope.launch {
                contactPhoneLoader.phoneNumbers.collect(AddFriendsContactsCollector(this@AddFriendsFragment))
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                contactPhoneLoader.selectedNumber.collect(AddFriendsPermissionCollector(this@AddFriendsFragment))
            }
        }

        binding.recyclerView.setController(contactsController)
        // Bound to the view lifecycle, so updates stop reaching the controller once the view is
        // destroyed.
        viewModel.contacts.observe(viewLifecycleOwner, contactsController)

        binding.addFriendsButtonDone.onClick(AddFriendsActionHandler(this, AddFriendsActionHandler.ACTION_DONE))
        binding.contactsPromptConfirm.onClick(AddFriendsActionHandler(this, AddFriendsActionHandler.ACTION_ALLOW_CONTACTS))
        binding.contactsPromptCancel.onClick(AddFriendsActionHandler(this, AddFriendsActionHandler.ACTION_NO_THANKS))
    }

    /** Shows the contacts once the permission is granted: each list the loader publishes goes to the view model. */
    fun listenForContacts() {
        // Runs in the view lifecycle scope, so collection ends with the view. Each call starts
        // another collector on the same flow.
        viewLifecycleOwner.lifecycleScope.launch {
            contactPhoneLoader.phoneNumbers.collect(AddFriendsContactsCollector(this@AddFriendsFragment))
        }
    }

    /**
     * Passing true hides the title group and shows the done button. Passing false does the reverse
     * for both.
     */
    fun setContactsPromptVisible(visible: Boolean) {
        binding.titleGroup.isVisible = !visible
        binding.addFriendsButtonDone.isVisible = visible
        binding.contactsPromptLayout.isVisible = false
    }
}
