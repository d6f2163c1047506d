/*
 * Has no members; outside code cannot construct an instance of it.
 */
package co.jaltavo.app.feature.swipewithfriends;

public final class SwipeFriendsUtils {
    private SwipeFriendsUtils() {
    }
}
