/*
 * Puts one of two composable calls behind a single two-argument lambda. The constructor used fixes
 * variant: variant 0 holds a Title and a shape for TitleImage, and variant 1 holds two Lambda0
 * values for ActionButtons. The untyped fields first and second are cast back on every call, so
 * each constructor must stay paired with its branch.
 */
package co.jaltavo.app.swipewithfriends.components;

import androidx.compose.runtime.y0_2;

import co.jaltavo.app.core.model.titles.Title;
import co.jaltavo.app.swipewithfriends.soloswiperesults.SoloSwipeResultsKt;

import functions.Lambda0;
import functions.Lambda2;

import kotlin.Unit;

public final class TitleSectionLambda implements Lambda2 {
    public final int variant;
    public final androidx.compose.ui.g_2 modifier;
    public final Object first;
    public final Object second;
    public final int flags;

    public TitleSectionLambda(androidx.compose.ui.g_2 modifier, Title title, androidx.compose.foundation.shape.f_2 shape, int changed, int flags) {
        this.variant = 0;
        this.modifier = modifier;
        this.first = title;
        this.second = shape;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Variant 0 passes y0_2.a(1) and the stored flags as two separate trailing
                // arguments. Variant 1 instead sets bit 0 in flags before y0_2.a, so flags 6
                // becomes 7.
                int updatedFlags = y0_2.a(1);
                androidx.compose.foundation.shape.f_2 shape = (androidx.compose.foundation.shape.f_2) this.second;
                int i2 = this.flags;
                TitleImageKt.TitleImage(this.modifier, (Title) this.first, shape, composer, updatedFlags, i2);
                return Unit.INSTANCE;
            default:
                int updatedFlags2 = y0_2.a(this.flags | 1);
                Lambda0 content = (Lambda0) this.first;
                Lambda0 action = (Lambda0) this.second;
                // This cast succeeds because only the second constructor sets variant to 1, and
                // its modifier parameter is already an a_2.
                SoloSwipeResultsKt.ActionButtons((androidx.compose.ui.g_2.a_2) this.modifier, content, action, composer, updatedFlags2);
                return Unit.INSTANCE;
        }
    }

    public TitleSectionLambda(androidx.compose.ui.g_2.a_2 modifier, Lambda0 content, Lambda0 action, int flags) {
        this.variant = 1;
        this.modifier = modifier;
        this.first = content;
        this.second = action;
        this.flags = flags;
    }
}
