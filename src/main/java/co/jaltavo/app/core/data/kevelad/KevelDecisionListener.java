/*
 * Connects the ad SDK's decision callback to a suspended coroutine, resuming the stored
 * continuation once in each callback. An SDK error becomes a Result2.Failure with a
 * RuntimeException. A success takes the first decision listed under the placement's name, maps it,
 * stores it through the repository's ad cache, and resumes with whatever cacheAd returns.
 */
package co.jaltavo.app.core.data.kevelad;

import app.ads.AdState;
import app.ads.mapper.AdDecisionMapper;
import result.Result2;

import co.jaltavo.app.core.model.kevelad.Placement;

import com.adzerk.android.sdk.AdzerkSdk;
import com.adzerk.android.sdk.rest.Decision;
import com.adzerk.android.sdk.rest.DecisionResponse;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CancellableContinuation;

public final class KevelDecisionListener implements AdzerkSdk.DecisionListener {
    public final Placement placement;
    public final KevelAdRepositoryImpl adCallback;
    public final CancellableContinuation continuation;

    public KevelDecisionListener(Placement placement, KevelAdRepositoryImpl adCallback, CancellableContinuation<? super Result2<? extends AdState>> continuation) {
        this.placement = placement;
        this.adCallback = adCallback;
        this.continuation = continuation;
    }

    @Override
    public void error(AdzerkSdk.AdzerkError error) {
        timber.log.Timber.e("Error while loading Kevel ad: " + error);
        CancellableContinuation continuation = this.continuation;
        RuntimeException runtimeException = new RuntimeException("Failed to load ad: " + error);
        // The failure is delivered as a value inside the result, so the suspended caller receives
        // it and it is not rethrown in the SDK callback.
        continuation.resumeWith(new Result2.Failure(runtimeException));
    }

    @Override
    public void success(Object result) {
        List<Decision> list;
        DecisionResponse response = (DecisionResponse) result;
        CancellableContinuation continuation = this.continuation;
        Placement placement = this.placement;
        try {
            Map<String, List<Decision>> decisions = response != null ? response.getDecisions() : null;
            // The decision is null when the response, its map, the placement's list or the list's
            // first element is missing; for example, {X: [d1, d2]} with placement X gives d1.
            Decision decision = (decisions == null || (list = decisions.get(placement.name())) == null) ? null : CollectionsKt.getOrNull(list, 0);
            // A null decision is still passed to the mapper and the cache; nothing here
            // short-circuits it.
            continuation.resumeWith(this.adCallback.getKevelAdsCache().cacheAd(placement, AdDecisionMapper.mapDecision(decision)));
        } catch (Exception e) {
            timber.log.Timber.e("Error while loading Kevel ad: " + e);
            RuntimeException runtimeException = new RuntimeException("Failed to load ad: " + e);
            continuation.resumeWith(new Result2.Failure(runtimeException));
        }
    }
}
