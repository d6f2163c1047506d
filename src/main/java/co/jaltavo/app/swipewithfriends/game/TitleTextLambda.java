/*
 * Holds the arguments of wobblingText: a modifier, text, an enabled flag, three colours and two
 * sizes. Each invoke replays them with the supplied composer and returns Unit. The colour and size
 * fields are forwarded in constructor order and share primitive types, so swapping two of them
 * would still compile.
 */
package co.jaltavo.app.swipewithfriends.game;

import androidx.compose.runtime.y0_2;

import functions.Lambda2;

import kotlin.Unit;

public final class TitleTextLambda implements Lambda2 {
    public final androidx.compose.ui.g_2 modifier;
    public final String text;
    public final boolean enabled;
    public final long firstColor;
    public final long secondColor;
    public final float firstSize;
    public final float secondSize;
    public final long thirdColor;

    public TitleTextLambda(androidx.compose.ui.g_2 modifier, String text, boolean enabled, long firstColor, long secondColor, float firstSize, float secondSize, long thirdColor, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.thirdColor = thirdColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).getClass();
        // The constant 196609 goes to y0_2.a on every call.
        int updatedFlags = y0_2.a(196609);
        float secondSize = this.secondSize;
        long thirdColor = this.thirdColor;
        GameViewKt.wobblingText(this.modifier, this.text, this.enabled, this.firstColor, this.secondColor, this.firstSize, secondSize, thirdColor, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
