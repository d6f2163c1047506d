/*
 * A final class with no fields or methods, so its instances carry no state.
 */
package co.jaltavo.app.swipewithfriends.game;

public final class EmptyPlaceholder {
}
