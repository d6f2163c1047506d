/*
 * Lists the users who reacted to a feed item inside one reactions tab. It is built with feedId and
 * reactionId arguments through newInstance. The list's view model is looked up in Koin under the
 * "reactionsUsersViewModel" qualifier with those two values. Each User becomes an Epoxy row with
 * follow and remove buttons hidden. Taps on a row go to UserClickListener with one of this class's
 * action codes.
 */
package app.reactions.ui

import android.os.Bundle
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsScreenName
import co.jaltavo.app.core.analytics.AnalyticsTab
import co.jaltavo.app.core.model.users.User
import co.jaltavo.app.core.ui.users.UserListFragment
import co.jaltavo.app.core.ui.users.UserListViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import ui.useritem.UserItemViewModel as UserItemViewModel_

public class ReactionUsersFragment : UserListFragment(isFullScreen = false) {

    /**
     * Read lazily from the arguments bundle; requireArguments throws if the fragment was created
     * without newInstance.
     */
    private val feedId: Long by lazy { requireArguments().getLong("feedId") }

    /**
     * Null when the tab lists users for all reactions.
     */
    private val reactionId: String? by lazy { requireArguments().getString("reactionId") }

    /**
     * Each access calls getViewModel, which passes feedId and reactionId as Koin parameters.
     */
    public override val userListViewModel: UserListViewModel
        get() = getViewModel<UserListViewModel>(
            qualifier = named("reactionsUsersViewModel"),
            parameters = { parametersOf(feedId, reactionId) },
        )

    public override val analyticsNamespace: AnalyticsNamespace
        get() = AnalyticsNamespace.TITLE

    public override val analyticsTab: AnalyticsTab?
        get() = null

    public override val analyticsScreenName: AnalyticsScreenName = AnalyticsScreenName.REVIEW_REACTIONS

    /**
     * Rows use the user's id as their Epoxy id, so a user's row keeps its identity between list
     * updates.
     */
    public override fun mapItems(items: List<User>): ArrayList<UserItemViewModel_> {
        return ArrayList(items.map { user ->
            UserItemViewModel_().apply {
                id(user.id)
                user(user)
                showFollowButton(false)
                removeButtonVisible(false)
                // Status taps use ACTION_UPSERT and row taps use ACTION_OPEN_PROFILE; each tap
                // gets a new listener.
                setOnStatusClickListener(UserClickListener(this@ReactionUsersFragment, ACTION_UPSERT))
                setOnUserClickListener(UserClickListener(this@ReactionUsersFragment, ACTION_OPEN_PROFILE))
            }
        })
    }

    public companion object {

        /**
         * UserClickListener treats any code other than this one as opening the profile.
         */
        internal const val ACTION_UPSERT = 0

        internal const val ACTION_OPEN_PROFILE = 1

        /**
         * Puts feedId and reactionId in the bundle under the same keys the lazy properties read.
         */
        public fun newInstance(feedId: Long, reactionId: String?): ReactionUsersFragment =
            ReactionUsersFragment().apply {
                arguments = Bundle().apply {
                    putLong("feedId", feedId)
                    putString("reactionId", reactionId)
                }
            }
    }

}
