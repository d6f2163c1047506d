/*
 * Has no fields or methods; only a private no-argument constructor.
 */
package co.jaltavo.app.feature.friends;

public final class FriendsUtilL {
    private FriendsUtilL() {
    }
}
