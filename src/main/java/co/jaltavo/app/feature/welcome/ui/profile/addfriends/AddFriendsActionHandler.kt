/*
 * Routes the add-friends screen's actions through one class chosen by an integer action id. The
 * fragment creates one instance per button and one for the list controller. The done action
 * follows every contact whose status is FOLLOWING, reporting each follow to analytics, and
 * finishes the step once all follows have completed. The model-building action turns the user list
 * into a title row followed by one row per user. The other actions request the contacts permission
 * or sync an empty number list.
 */
package co.jaltavo.app.feature.welcome.ui.profile.addfriends

import android.Manifest
import androidx.lifecycle.viewModelScope
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.users.User
import com.airbnb.epoxy.EpoxyModel
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import useritem.UserItemModel

/**
 * Implements a one-argument function so the same class can serve both as a click callback and as
 * the controller's model builder. Every action returns Unit except model building, which returns
 * the model list.
 */
class AddFriendsActionHandler(private val fragment: AddFriendsFragment, private val actionId: Int) : (Any?) -> Any {

    companion object {
        const val ACTION_DONE = 0
        const val ACTION_BUILD_CONTACT_MODELS = 1
        const val ACTION_ALLOW_CONTACTS = 2
        const val ACTION_NO_THANKS = 3
    }

    // The action id selects which of the fragment's callbacks this instance performs.
    override fun invoke(input: Any?): Any {
        // Any id other than 0, 1 or 2 falls through to the else branch, which is how
        // ACTION_NO_THANKS (3) is handled.
        return when (actionId) {
            ACTION_DONE -> {
                val viewModel = fragment.viewModel
                // A null item list counts as empty, so the step finishes at once and no follow
                // request is made.
                val followedUsers = viewModel.contacts.currentContent().items
                    ?.filter { it.status == User.Status.FOLLOWING }
                    .orEmpty()
                if (followedUsers.isEmpty()) {
                    viewModel.finishStep()
                } else {
                    // Each followed user gets its own coroutine, so the follow requests run
                    // concurrently.
                    val jobs = followedUsers.map { user ->
                        viewModel.viewModelScope.launch {
                            val userInfoInteractor = viewModel.userInfoInteractor
                            // Reports the follow together with the user's position in the contacts list
                            val eventBuilder = ReportingEventBuilder(AnalyticsNamespace.SYNC_CONTACTS, AnalyticsEvent.FOLLOW)
                            eventBuilder.userId = user.id
                            // Found with indexOf, so for the third item the position is 2, and a
                            // user no longer in the list gets -1.
                            eventBuilder.position = viewModel.contacts.currentContent().items?.indexOf(user)
                            eventBuilder.listSize = viewModel.contacts.currentContent().items?.size
                            userInfoInteractor.userRepository.followUser(user, eventBuilder)
                        }
                    }
                    // joinAll waits for every follow job to complete, so finishStep runs only
                    // after all follow requests have ended.
                    viewModel.viewModelScope.launch {
                        jobs.joinAll()
                        viewModel.finishStep()
                    }
                }
                Unit
            }
            ACTION_BUILD_CONTACT_MODELS -> {
                @Suppress("UNCHECKED_CAST")
                val users = input as List<User>
                val models = ArrayList<EpoxyModel<*>>()
                // The title row always comes first, so 3 users give 4 models and an empty list
                // gives just the title.
                val titleModel = ContactsListTitleModel()
                titleModel.id("ContactsListTitle")
                models.add(titleModel)
                for (user in users) {
                    val userModel = UserItemModel()
                    // The user id becomes the Epoxy model id, which keeps each row identifiable
                    // when the models are rebuilt.
                    userModel.id(user.id)
                    userModel.user(user)
                    userModel.clickListener(AddFriendsUserClickListener(fragment, 0))
                    models.add(userModel)
                }
                models
            }
            ACTION_ALLOW_CONTACTS -> {
                fragment.contactPhoneLoader.contactPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
                Unit
            }
            else -> {
                // Declining the permission syncs an empty number list with the flag false.
                fragment.viewModel.syncPhoneNumbers(emptyList(), false)
                Unit
            }
        }
    }
}
