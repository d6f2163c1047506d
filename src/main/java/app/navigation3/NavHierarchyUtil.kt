package app.navigation3

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

/** Object holding utility functions for working with navigation hierarchies. */
object NavHierarchyUtil {
    /**
     * A const val is inlined into each caller at compile time, so code compiled separately keeps
     * the old value until it is rebuilt.
     */
    const val DEFAULT_ID = 0

    /**
     * Checks if a given [destination] or any of its parent destinations match the provided [destinationId].
     * This is used to determine if a menu item (e.g., in a bottom navigation bar) should be highlighted
     * based on the current navigation state, even if the user has navigated to a child destination
     * within a particular section.
     *
     * @param destinationId The ID of the destination to check against. Typically corresponds to the ID
     *                      of a menu item in a navigation UI.
     * @param destination The current [NavDestination] that the NavController is currently displaying.
     * @return `true` if the hierarchy of the [destination] contains a destination with the matching [destinationId],
     *         `false` otherwise.
     */
    @JvmStatic
    fun hasDestinationId(
        destinationId: Int,
        destination: NavDestination,
    ) = destination.hierarchy.any { it.id == destinationId }
}
