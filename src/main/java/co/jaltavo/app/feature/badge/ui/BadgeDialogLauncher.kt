/*
 * Opens the badge dialog for a given badge as a child of the list fragment, under the tag
 * "BadgeDialog".
 */
package co.jaltavo.app.feature.badge.ui

import co.jaltavo.app.core.model.badges.Badge

class BadgeDialogLauncher(
    private val fragment: BadgeListFragment,
    private val argIndex: Int,
) : (Badge) -> Unit {

    override fun invoke(badge: Badge) {
        BadgeDialogFragment.newInstance(
            badge = badge,
            isMe = fragment.params.value.userHandle == null,
            isNewUnlocked = false,
        ).show(fragment.childFragmentManager, "BadgeDialog")
    }
}
