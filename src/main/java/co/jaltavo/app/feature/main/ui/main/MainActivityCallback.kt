/*
 * Adapts one-argument callbacks for MainActivity, where invoke casts its argument to the type that
 * the kind expects, so a wrong type throws ClassCastException. Kinds 0 to 3 show a badge dialog, a
 * share dialog, a short toast, and the unread badge on the notifications tab. Any other kind shows
 * a country dialog for an ErrorType.
 */
package co.jaltavo.app.feature.main.ui.main

import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ui.binding.MainNavigationBinding
import co.jaltavo.app.core.common.error.ErrorType
import co.jaltavo.app.core.model.badges.Badge
import co.jaltavo.app.core.ui.ErrorActionHandler
import co.jaltavo.app.feature.badge.ui.BadgeDialogFragment
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.share.ui.ShareDialog
import app.country.CountryDialogs

// `kind` selects which of the activity's callbacks runs.
class MainActivityCallback(
    val activity: MainActivity,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val badge = arg as Badge?
                if (badge != null) {
                    // A null badge does nothing, and the dialog is also skipped while
                    // injectedService.pending is true.
                    if (!activity.injectedService.pending) {
                        BadgeDialogFragment.newInstance(badge, isMe = true, isNewUnlocked = true).show(activity.supportFragmentManager, "BadgeDialog")
                    }
                }
            }
            1 -> {
                val url = arg as String
                ShareDialog(activity).show()
            }
            2 -> {
                // The argument must be a string resource id passed as an Int.
                val resId = arg as Int
                Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show()
            }
            3 -> {
                val isVisible = arg as Boolean
                // getOrCreateBadge reuses the item's existing badge, so repeated calls only update
                // its colour and visibility.
                val badge = (activity.binding as MainNavigationBinding).navigation.getOrCreateBadge(R.id.notifications)
                // color resource of the unread badge
                badge.backgroundColor = ContextCompat.getColor(activity, 2131099688)
                badge.isVisible = isVisible
            }

            else -> {
                CountryDialogs.show(activity, ErrorActionHandler(9, activity, arg as ErrorType))
            }
        }
    }
}
