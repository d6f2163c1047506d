/*
 * Marker interface with no members, implemented by IdleGameUiState.
 */
package co.jaltavo.app.swipewithfriends.game;

public interface GameUiState {
}
