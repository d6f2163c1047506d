/*
 * Builds either a GameScreenState or a fresh CardStackState, chosen by variant, from three untyped
 * inputs that are cast on each call. Variant 0 reads the current GameSession and a window of
 * indices. Any other variant creates a CardStackState starting at 0.
 */
package co.jaltavo.app.swipewithfriends.game;

import androidx.compose.runtime.d1_2;

import functions.Lambda0;
import functions.Lambda1;

public final class GameStateFactory implements Lambda0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int variant;

    public GameStateFactory(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                GameSession value = (GameSession) ((d1_2) this.first).getValue();
                // Ten positions before the current index, not below zero.
                int start = ((CardStackState) this.second).indexState.d() - 10;
                if (start < 0) {
                    start = 0;
                }
                // For index 4 the start is clamped from -6 to 0, so h receives 0 and 10. For index
                // 25 it receives 15 and 25.
                return new GameScreenState(value, new KeyIndexTable(kotlin.ranges.g_2.h(start, start + 10), value), (IdleGameUiState) this.third);
            default:
                return new CardStackState(0, (androidx.compose.animation.core.g_2) this.first, (Lambda1) this.second, (Lambda1) this.third);
        }
    }
}
