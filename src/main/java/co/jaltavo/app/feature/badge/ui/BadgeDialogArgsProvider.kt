/*
 * Reads one of the badge dialog's arguments on demand, chosen by argIndex: 0 gives the badge, 1
 * gives isMe and any other index gives isNewUnlocked.
 */
package co.jaltavo.app.feature.badge.ui

import co.jaltavo.app.core.model.badges.Badge

class BadgeDialogArgsProvider(
    private val fragment: BadgeDialogFragment,
    private val argIndex: Int,
) : () -> Any {

    override fun invoke(): Any {
        return if (argIndex == 0) {
            // The !! throws when the bundle has no badge; isMe defaults to true and isNewUnlocked
            // to false when absent.
            fragment.requireArguments().getParcelable<Badge?>("badge")!!
        } else if (argIndex == 1) {
            fragment.requireArguments().getBoolean("isMe", true)
        } else {
            fragment.requireArguments().getBoolean("isNewUnlocked", false)
        }
    }
}
