/*
 * Defers drawing one image until a composer is supplied: invoke passes the stored url, modifier,
 * content scale and flag to PosterImage when variant is 0, or to RemoteImage for any other
 * variant, and returns Unit.
 */
package co.jaltavo.app.swipewithfriends.components;

import androidx.compose.runtime.y0_2;

import functions.Lambda2;

import images.RemoteImageKt;

import kotlin.Unit;

public final class ImageContentLambda implements Lambda2 {
    public final int variant;
    public final String url;
    public final androidx.compose.ui.g_2 modifier;
    public final androidx.compose.ui.layout.f_2 contentScale;
    public final int changed;

    public ImageContentLambda(String url, androidx.compose.ui.g_2 modifier, androidx.compose.ui.layout.f_2 contentScale, int changed, int variant) {
        this.variant = variant;
        this.url = url;
        this.modifier = modifier;
        this.contentScale = contentScale;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // The first argument must be the composer. The second must be an Integer whose value is
        // never read: a non-Integer throws ClassCastException and null throws
        // NullPointerException.
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Bit 0 is set before the flag reaches y0_2.a. For example, changed = 4 becomes 5,
                // and changed = 5 stays 5.
                int updatedFlags = y0_2.a(this.changed | 1);
                androidx.compose.ui.g_2 modifier = this.modifier;
                androidx.compose.ui.layout.f_2 contentScale = this.contentScale;
                PosterImageKt.PosterImage(this.url, modifier, contentScale, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                int updatedFlags2 = y0_2.a(this.changed | 1);
                androidx.compose.ui.g_2 modifier2 = this.modifier;
                androidx.compose.ui.layout.f_2 contentScale2 = this.contentScale;
                RemoteImageKt.RemoteImage(this.url, modifier2, contentScale2, composer, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
