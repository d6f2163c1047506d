/*
 * Forwards collection to upstream.a with the collector wrapped in an ActiveUserFilter, and is
 * typed as a source of UpdateReactionResult states.
 */
package co.jaltavo.app.feature.main.ui.profile;

import kotlin.coroutines.c_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.z_2;
import kotlinx.coroutines.flow.g_2;
import kotlinx.coroutines.flow.h_2;
import app.result2.UpdateReactionResult;
import ui.CountriesUiState;

public final class ProfileResourceFlow implements g_2<CountriesUiState<UpdateReactionResult>> {
    public final g_2 upstream;

    public ProfileResourceFlow(g_2 upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object a(h_2 collector, c_2 continuation) {
        Object collect = this.upstream.a(new ActiveUserFilter<>(collector), continuation);
        // When upstream suspends, the marker is returned unchanged; otherwise z_2.a follows
        // completion.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return z_2.a;
    }
}
