/*
 * Bundles the ten inputs of gameView so the call can be made once a composer is available: a
 * modifier, the game and its type, an item list, two lifecycle objects and four callbacks. invoke
 * passes them in capture order, appends the composer and y0_2.a(1), and returns Unit. Every field
 * is final, so changing what is shown means building a new instance.
 */
package co.jaltavo.app.swipewithfriends.game;

import androidx.compose.runtime.y0_2;

import co.jaltavo.app.core.model.swipewithfriends.Game;
import co.jaltavo.app.core.model.swipewithfriends.GameType;

import functions.Lambda1;
import functions.Lambda2;

import java.util.List;

import kotlin.Unit;

public final class GameContentLambda implements Lambda2 {
    public final androidx.compose.ui.g_2.a_2 modifier;
    public final Game game;
    public final GameType gameType;
    public final List items;
    public final androidx.lifecycle.D_2 lifecycle;
    public final Lambda1 firstCallback;
    public final Lambda1 secondCallback;
    public final Lambda1 thirdCallback;
    public final androidx.lifecycle.I_2 lifecycleSource;
    public final Lambda1 fourthCallback;

    public GameContentLambda(androidx.compose.ui.g_2.a_2 modifier, Game game, GameType gameType, List items, androidx.lifecycle.D_2 lifecycle, Lambda1 firstCallback, Lambda1 secondCallback, Lambda1 thirdCallback, androidx.lifecycle.I_2 lifecycleSource, Lambda1 fourthCallback, int changed) {
        this.modifier = modifier;
        this.game = game;
        this.gameType = gameType;
        this.items = items;
        this.lifecycle = lifecycle;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.lifecycleSource = lifecycleSource;
        this.fourthCallback = fourthCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = y0_2.a(1);
        androidx.lifecycle.I_2 lifecycleSource = this.lifecycleSource;
        Lambda1 callback = this.fourthCallback;
        // Argument order must match gameView exactly: lifecycle goes fifth and lifecycleSource
        // ninth. The four Lambda1 callbacks share one type, so swapping two of them would still
        // compile but would route events to the wrong handler.
        GameViewKt.gameView(this.modifier, this.game, this.gameType, this.items, this.lifecycle, this.firstCallback, this.secondCallback, this.thirdCallback, lifecycleSource, callback, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
