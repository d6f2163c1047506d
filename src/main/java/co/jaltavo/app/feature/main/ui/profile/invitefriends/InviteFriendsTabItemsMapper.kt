/*
 * Function object for InviteFriendsTabFragment whose role comes from a type code. Code 0 maps
 * users to Epoxy user items wired to the tab's click listeners, and any other code stamps a
 * ReportingEventBuilder with the tab's user handle and returns Unit.
 */
package co.jaltavo.app.feature.main.ui.profile.invitefriends

import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.model.users.User
import ui.useritem.UserItemViewModel as UserItemViewModel_

class InviteFriendsTabItemsMapper(
    private val fragment: InviteFriendsTabFragment,
    private val type: Int
) : (Any) -> Any {
    override fun invoke(event: Any): Any =
        when (type) {
            0 -> {
                event as List<User>
                event.map {
                    UserItemViewModel_()
                        .id(it.handle)
                        .user(it)
                        .removeButtonVisible((fragment.tabType.value == 0))
                        .onStatusClick(InviteFriendsTabItemListener(fragment, 0))
                        .onUserClick(InviteFriendsUserItemListener(fragment, it, 0))
                        .removeClickListener(InviteFriendsUserItemListener(fragment, it, 1))
                }
            }

            else -> {
                event as ReportingEventBuilder
                event.sourceUserId = fragment.userHandle
                event.contentId = fragment.userHandle
                Unit
            }
        }
}
