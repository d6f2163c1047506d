/*
 * Captures the arguments of countdownTimerView: a count, two sizes, three colours, an enabled
 * switch and an action. Each invoke replays them with the supplied composer and returns Unit.
 * Because the fields are final, every call draws with the values fixed at construction.
 */
package co.jaltavo.app.swipewithfriends.game;

import androidx.compose.runtime.y0_2;

import functions.Lambda0;
import functions.Lambda2;

import kotlin.Unit;

public final class GameCardLambda implements Lambda2 {
    public final androidx.compose.ui.g_2 modifier;
    public final int count;
    public final float firstSize;
    public final float secondSize;
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;
    public final boolean enabled;
    public final Lambda0 action;

    public GameCardLambda(androidx.compose.ui.g_2 modifier, int count, float firstSize, float secondSize, long firstColor, long secondColor, long thirdColor, boolean enabled, Lambda0 action, int changed) {
        this.modifier = modifier;
        this.count = count;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).getClass();
        // The constant 385 goes to y0_2.a on every call, and no captured field alters it.
        int updatedFlags = y0_2.a(385);
        boolean enabled = this.enabled;
        Lambda0 action = this.action;
        GameViewKt.countdownTimerView(this.modifier, this.count, this.firstSize, this.secondSize, this.firstColor, this.secondColor, this.thirdColor, enabled, action, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
