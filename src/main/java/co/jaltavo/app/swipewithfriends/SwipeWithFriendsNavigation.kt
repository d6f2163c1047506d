/*
 * An uninstantiable holder whose only member is an empty companion object.
 */
package co.jaltavo.app.swipewithfriends

class SwipeWithFriendsNavigation private constructor() {
    companion object
}
