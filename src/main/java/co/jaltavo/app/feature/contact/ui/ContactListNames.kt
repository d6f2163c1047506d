package co.jaltavo.app.feature.contact.ui

import androidx.navigation.NavController
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.content.ContentLiveData
import co.jaltavo.app.core.analytics.events.ContentState
import co.jaltavo.app.core.ui.user.UserItemView
import com.airbnb.epoxy.OnModelClickListener
import ui.useritem.UserItemViewModel

// The names the contact list's callbacks use for the row model's listeners and user, the list's
// items and R8's name for popBackStack.
internal fun UserItemViewModel.followClickListener(listener: OnModelClickListener<UserItemViewModel, UserItemView>) =
    setOnStatusClickListener(listener)

internal fun UserItemViewModel.clickListener(listener: OnModelClickListener<UserItemViewModel, UserItemView>) =
    setOnUserClickListener(listener)

internal fun UserItemViewModel.user(): User = user

internal val <T> ContentState<T>.items: List<T>? get() = data

internal fun NavController.s() = popBackStack()

/** The user with its follow switched: following becomes none, anything else following. */
internal fun User.withToggledFollow() =
    copy(status = if (status == User.Status.FOLLOWING) User.Status.NONE else User.Status.FOLLOWING)

/** Replaces each item that [match]es with [change] applied to it. */
internal fun <T> ContentLiveData<T>.updateItems(match: (T) -> Boolean, change: T.() -> T) {
    value.data?.forEachIndexed { index, item -> if (match(item)) setItemAt(index, item.change()) }
}
