/*
 * Bundles the contact-list fragment's callbacks into one function object. The constructor's option
 * value picks the behaviour on each invoke. Options 0 to 4 act on the fragment's view model,
 * permission helper, navigation arguments or nav controller, and return Unit. Any other option
 * turns a user list into list item models, and their clicks are sent back through
 * ContactUserClickListener.
 */
package co.jaltavo.app.feature.contact.ui

import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.users.User
import ui.useritem.UserItemViewModel

internal class ContactListCallback(
    private val fragment: ContactListFragment,
    private val option: Int,
): (Any?) -> Any? {
    /**
     * The arg parameter is only read by option 2, which casts it to a reporting builder, and by
     * the default branch, which casts it to a user list; the other options ignore it.
     */
    override fun invoke(arg: Any?): Any? {
        val f = fragment
        return when (option) {
            0 -> {
                f.getContactViewModel().onDone()
                Unit
            }
            1 -> {
                f.permissionHelper.value.contactPermissionLauncher.launch("android.permission.READ_CONTACTS")
                Unit
            }
            2 -> {
                val builder = arg as ReportingEventBuilder
                val args = f.args
                val userHandle = args.value.userHandle
                // Both the owner and the source user id get the same handle from the navigation
                // arguments, which may be null when no userHandle was passed.
                builder.owner = userHandle
                builder.sourceUserId = userHandle
                Unit
            }
            3 -> {
                val viewModel = f.getContactViewModel()
                // With an empty list and false, the view model skips hashing and only fires its
                // done event.
                viewModel.updatePhoneNumbers(listOf(), false)
                Unit
            }
            4 -> {
                val args = f.args
                // The nav controller is called only when the screen was not opened as part of
                // sign-up.
                if (!args.value.isSignUpFlow) {
                    f.findNavController().s()
                }
                Unit
            }
            else -> {
                val users = arg as List<User>
                users.map { user ->
                    val itemModel = UserItemViewModel()
                    // Each item model is keyed by phone number, so two users with the same number
                    // share an id.
                    itemModel.id(user.phoneNumber)
                    itemModel.user(user)
                    // Option 0 of the click listener toggles follow status in place, while option
                    // 1 opens the user's profile through the activity.
                    itemModel.followClickListener(ContactUserClickListener(f, 0))
                    itemModel.clickListener(ContactUserClickListener(f, 1))
                    itemModel
                }
            }
        }
    }
}
