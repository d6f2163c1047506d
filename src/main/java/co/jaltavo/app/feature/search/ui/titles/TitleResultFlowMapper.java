/*
 * Wraps an upstream flow of TitleState so that collecting it sends values through a
 * TitleListTypeFilterCollector before the downstream collector.
 */
package co.jaltavo.app.feature.search.ui.titles;

import app.thanks.TitleState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.z_2;

public final class TitleResultFlowMapper implements kotlinx.coroutines.flow.g_2<TitleState> {

    public final kotlinx.coroutines.flow.g_2 upstream;

    public TitleResultFlowMapper(kotlinx.coroutines.flow.g_2 upstream) {
        this.upstream = upstream;
    }

    @Override  // kotlinx.coroutines.flow.g_2
    public final Object a(kotlinx.coroutines.flow.h_2 collector, kotlin.coroutines.c_2 continuation) {
        kotlinx.coroutines.flow.g_2 upstream = this.upstream;
        Object obj = upstream.a(new TitleListTypeFilterCollector<>(collector), continuation);
        // A suspension marker from the upstream is returned as-is; otherwise the result is z_2.a.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : z_2.a;
    }
}
