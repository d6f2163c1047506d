/*
 * Captures the arguments of GameBoard so the call can run later with a composer. invoke forwards
 * modifier, keys, card stack state, content and the two callbacks in that order, then the composer
 * and y0_2.a(1), and returns Unit.
 */
package co.jaltavo.app.swipewithfriends.game;

import androidx.compose.runtime.y0_2;

import functions.Lambda1;
import functions.Lambda2;

import java.util.Set;

import kotlin.Unit;

public final class GameBoardLambda implements Lambda2 {
    public final Lambda2 content;
    public final androidx.compose.ui.g_2 modifier;
    public final Set keys;
    public final CardStackState cardStackState;
    public final Lambda1 firstCallback;
    public final Lambda1 secondCallback;

    public GameBoardLambda(androidx.compose.ui.g_2 modifier, Set keys, CardStackState cardStackState, Lambda2 content, Lambda1 firstCallback, Lambda1 secondCallback, int changed) {
        this.modifier = modifier;
        this.keys = keys;
        this.cardStackState = cardStackState;
        this.content = content;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).getClass();
        // The value given to y0_2.a is the constant 1 on every call; nothing captured here changes
        // it.
        int updatedFlags = y0_2.a(1);
        Lambda1 callback = this.firstCallback;
        Lambda1 callback2 = this.secondCallback;
        GameBoardKt.GameBoard(this.modifier, this.keys, this.cardStackState, this.content, callback, callback2, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
