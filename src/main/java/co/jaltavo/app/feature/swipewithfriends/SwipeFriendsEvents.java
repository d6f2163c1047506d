/*
 * Contains only a private constructor, so no instance is possible.
 */
package co.jaltavo.app.feature.swipewithfriends;

public final class SwipeFriendsEvents {
    private SwipeFriendsEvents() {
    }
}
