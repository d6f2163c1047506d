package co.jaltavo.app.swipewithfriends.components;

import android.content.Context;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.x0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import coil.compose.o_2;
import coil.request.CachePolicy;

import kotlinx.coroutines.X_2;

public final class PosterImageKt {
    /**
     * Loads url through a Coil request. The same drawable resource is used for all three image
     * slots, and both cache policies are enabled.
     */
    public static final void PosterImage(String url, androidx.compose.ui.g_2 modifier, androidx.compose.ui.layout.f_2 contentScale, androidx.compose.runtime.i_2 composer, int changed) {
        androidx.compose.runtime.j_2 restartComposer = composer.p(-826306499);
        // A changed url sets 4 and an unchanged one sets 2. The modifier bits (32 or 16) are only
        // worked out when the caller left bits 0x30 clear.
        int dirty = changed | (restartComposer.J(url) ? 4 : 2);
        int dirty2 = ((changed & 0x30) == 0 ? dirty | (restartComposer.J(modifier) ? 32 : 16) : dirty) | 0xc00;
        // Skip when the arguments are unchanged and the composer allows skipping.
        if ((dirty2 & 0x493) == 1170 && restartComposer.s()) {
            restartComposer.w();
        } else {
            m0_2 unused = l_2.a;
            coil.request.h_2.a_2 builder = new coil.request.h_2.a_2((Context) restartComposer.x(AndroidCompositionLocals_androidKt.b));
            builder.c = url;
            // One dispatcher is given to all three dispatcher fields of the request.
            kotlinx.coroutines.scheduling.a_2 dispatcher = X_2.b;
            builder.y = dispatcher;
            builder.z = dispatcher;
            builder.A = dispatcher;
            builder.b(url);
            builder.g = url;
            // The same drawable resource is set in all three image slots.
            builder.D = 2131231578;
            builder.E = null;
            builder.F = 2131231578;
            builder.G = null;
            builder.H = 2131231578;
            builder.I = null;
            builder.u = builder.v = CachePolicy.ENABLED;
            // The shift moves the modifier bits up into 0x380. For example, a changed modifier
            // (32) becomes 256.
            o_2.a(builder.a(), null, modifier, null, null, null, contentScale, 0.0F, null, 0, restartComposer, dirty2 << 3 & 0x380 | 0x180030, 952);
        }
        // A restart scope re-runs this call with the original changed value through variant 0 of
        // ImageContentLambda.
        x0_2 scope = restartComposer.W();
        if (scope != null) {
            scope.d = new ImageContentLambda(url, modifier, contentScale, changed, 0);
        }
    }
}
