/*
 * Builds the NavDirections for three actions that leave the swipe-with-friends screen. Each
 * factory pairs one action id with a Bundle whose keys are the argument names as strings. The
 * navigation component reads that pair when navigate is called with the result.
 */
package co.jaltavo.app.swipewithfriends

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import co.jaltavo.app.feature.swipewithfriends.R

/** Actions from SwipeWithFriendsFragment to the plan screens, with their arguments. */
class SwipeWithFriendsFragmentDirections private constructor() {
    /**
     * Action is the only NavDirections type here, and it just returns the id and bundle it was
     * built with.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionSwipeFragmentToViewUsersListFragment(usersIds: IntArray): NavDirections =
            Action(R.id.action_swipeFragment_to_viewUsersListFragment, bundleOf("usersIds" to usersIds))

        /**
         * bundleOf stores a null friendsPlanId under its key rather than leaving the key out, and
         * it stores both enums as Serializable values.
         */
        fun actionSwipeFragmentToSelectMembersFragment(
            action: SelectMembersAction,
            friendsPlanId: Int?,
            integrationLog: Logs.IntegrationLog,
            isAdhoc: Boolean,
        ): NavDirections = Action(
            R.id.action_swipeFragment_to_selectMembersFragment,
            bundleOf("action" to action, "friendsPlanId" to friendsPlanId, "integrationLog" to integrationLog, "isAdhoc" to isAdhoc),
        )

        fun actionSwipeWithFriendsFragmentToFriendsPlanReviewsFragment(
            friendsPlanId: Int,
            titleId: String,
            commingFromMyPlan: Boolean,
            title: String,
        ): NavDirections = Action(
            R.id.action_swipeWithFriendsFragment_to_friendsPlanReviewsFragment,
            bundleOf("friendsPlanId" to friendsPlanId, "titleId" to titleId, "commingFromMyPlan" to commingFromMyPlan, "title" to title),
        )
    }
}
