/*
 * Routes a click on the friends screen by the action code given at construction: 0 collapses the
 * app bar with animation, 1 opens this app's system details page in Settings through the
 * fragment's activity launcher, and any other code sends a search direction with no argument to
 * the hosting activity.
 */
package co.jaltavo.app.feature.friends

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.navigation.Direction
import app.navigation.EventSink

class FriendsClickListener(
    private val fragment: FriendsFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        with(fragment) {
            when(action) {
                0 -> {
                    binding.appBarLayout.setExpanded(false, true)
                }
                1 -> {
                    // Open settings
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", requireActivity().packageName, null)
                    intent.data = uri
                    activityLauncher.launch(intent)
                }
                else -> {
                    // If the activity does not implement EventSink, the safe cast yields null and
                    // the click does nothing.
                    val eventSink = requireActivity() as? EventSink
                    eventSink?.send(Direction.SearchDirection(null))
                }
            }
        }
    }
}
