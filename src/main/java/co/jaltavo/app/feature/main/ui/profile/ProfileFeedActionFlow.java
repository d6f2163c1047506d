/*
 * Forwards collection to upstream.a, wrapping the collector in a ProfileFeedListFilterCollector,
 * and is typed as a source of CommentEditRequest states.
 */
package co.jaltavo.app.feature.main.ui.profile;

import comments.CommentEditRequest;
import kotlin.coroutines.c_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.z_2;
import kotlinx.coroutines.flow.g_2;
import kotlinx.coroutines.flow.h_2;
import ui.CountriesUiState;

public final class ProfileFeedActionFlow implements g_2<CountriesUiState<CommentEditRequest>> {
    public final g_2 upstream;

    public ProfileFeedActionFlow(g_2 upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object a(h_2 collector, c_2 continuation) {
        Object collect = this.upstream.a(new ProfileFeedListFilterCollector<>(collector), continuation);
        // The suspended marker propagates unchanged, and a finished upstream yields z_2.a.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return z_2.a;
    }
}
