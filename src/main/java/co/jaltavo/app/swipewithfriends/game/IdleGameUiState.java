/*
 * A GameUiState with no fields; variant 0 of GameStateFactory passes one into GameScreenState.
 */
package co.jaltavo.app.swipewithfriends.game;

public final class IdleGameUiState implements GameUiState {
}
