package app.navigation3

import androidx.navigation.NavController
import androidx.navigation.FloatingWindow
import androidx.navigation.NavDestination
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

/**
 * [NavController.OnDestinationChangedListener] listener that manages the selection state of
 * [NavigationBarView] items based on the current navigation destination.
 *
 * This listener holds the [NavigationBarView] through a [WeakReference] and keeps a strong
 * reference to the [NavController] it is registered with.
 *
 * @param viewRef Weak reference to the NavigationBarView whose menu items are checked.
 * @param navController The [NavController] this listener removes itself from once the view is gone.
 */
class NavBarDestinationListener(
    val viewRef: WeakReference<NavigationBarView>,
    val navController: NavController,
) : NavController.OnDestinationChangedListener {

    /**
     * Does nothing once the view is gone or when destination is a FloatingWindow; otherwise marks every menu
     * item whose id matches the destination checked.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: android.os.Bundle?,
    ) {
        // Null once the view has been garbage collected; the weak reference never keeps the view
        // alive on the listener's behalf.
        val view = viewRef.get()
        if (view == null) {
            // The view is no longer reachable, so detach this listener from the NavController.
            navController.removeOnDestinationChangedListener(this)
            return
        }

        // Skip floating destinations (dialogs, bottom sheets).
        if (destination is FloatingWindow) {
            return
        }

        // Update the selected item in the navigation bar based on the current destination.
        for (i in 0 until view.menu.size()) {
            val item = view.menu.getItem(i)
            if (NavHierarchyUtil.hasDestinationId(item.itemId, destination)) {
                // Items are only ever set checked here, never cleared, so when no menu id matches
                // the destination the earlier selection stays checked.
                item.isChecked = true
            }
        }
    }
}
