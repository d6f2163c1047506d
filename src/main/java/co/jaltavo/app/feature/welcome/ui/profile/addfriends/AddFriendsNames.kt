package co.jaltavo.app.feature.welcome.ui.profile.addfriends

import androidx.loader.app.LoaderManager
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.analytics.events.ContentState
import co.jaltavo.app.core.ui.content.ContentLiveData
import co.jaltavo.app.feature.contact.databinding.FragmentContactListBinding
import com.airbnb.epoxy.OnModelClickListener
import co.jaltavo.app.core.model.users.User
import ui.useritem.UserItemViewModel

/** The screen's lazy values and empty-state model come from its view provider. */
typealias AddFriendsFragmentProvider = AddFriendsViewProvider

/** A contact row's click: the rows' click listener of kind 0. */
typealias AddFriendsUserClickListener = AddFriendsClickListener

/** The title row above the contacts: the model of [AddFriendsView]. */
typealias ContactsListTitleModel = UserItemTitleEpoxyModel

/** The contacts list is laid out as the contact-sync screen's list: its RecyclerView is the contact list. */
val FragmentContactListBinding.recyclerView get() = contactList

/** Starts the contacts loader (id 0) with [callbacks], or reconnects to it. */
fun <D> LoaderManager.c(callbacks: LoaderManager.LoaderCallbacks<D>) = initLoader(0, null, callbacks)

/** The loaded contacts and their current state. */
fun <T> ContentLiveData<T>.currentContent(): ContentState<T> = value

val <T> ContentLiveData<T>.state: ContentState<T> get() = value

val <T> ContentState<T>.items: List<T>? get() = data

/** Replaces each loaded item that [match] accepts with what [update] makes of it. */
fun <T> ContentLiveData<T>.updateItems(match: (Any?) -> Any, update: (Any?) -> Any) = applyUpdate(match, update)

/** The user a contact row shows. */
fun UserItemViewModel.user(): User = user

/** A contact row's follow button. */
fun UserItemViewModel.clickListener(listener: OnModelClickListener<*, *>) =
    setOnStatusClickListener(listener)

/** The followed user and the list's size, in the builder's fields for them. */
var ReportingEventBuilder.userId: String?
    get() = selectedUserId
    set(value) { selectedUserId = value }

var ReportingEventBuilder.listSize: Int?
    get() = count
    set(value) { count = value }

/** The relationship a tap on the contact's follow button asks for: following, or back to none. */
val User.relationship: User
    get() = copy(status = if (status == User.Status.FOLLOWING) User.Status.NONE else User.Status.FOLLOWING)
