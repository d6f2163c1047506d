/*
 * A no-argument callback for a FullScreenAdView whose action is set by the kind given at
 * construction. Kind 0 presents the view's current KevelAd, while kinds 1, 2, 3 and any other
 * value all call invokeNavigateToMain. Every branch returns Unit.
 */
package co.jaltavo.app.core.ui.addView;

import app.ads.AdState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FullScreenAdCallback implements Function0<Unit> {

    public final int kind;
    public final FullScreenAdView fullScreenAd;

    public FullScreenAdCallback(FullScreenAdView fullScreenAd, int kind) {
        this.kind = kind;
        this.fullScreenAd = fullScreenAd;
    }

    @Override
    public Unit invoke() {
        FullScreenAdView fullScreenAd = this.fullScreenAd;
        switch (kind) {
            case 0: {
                AdState.KevelAd kevelAd = fullScreenAd.getKevelAd();
                // When no KevelAd is held, kind 0 binds nothing, starts no countdown and logs no
                // impression.
                if (kevelAd != null) {
                    fullScreenAd.bindKevelAd(kevelAd);
                    // The order is bind, then start the progress countdown, then log, so the
                    // impression callback receives an ad that is already bound and counting.
                    fullScreenAd.getBinding().progressCounter.startCountdown();
                    Function1<AdState.KevelAd, Unit> logAddImpression = fullScreenAd.getLogAddImpression();
                    if (logAddImpression != null) {
                        logAddImpression.invoke(kevelAd);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                fullScreenAd.invokeNavigateToMain();
                return Unit.INSTANCE;
            }
            case 2: {
                fullScreenAd.invokeNavigateToMain();
                return Unit.INSTANCE;
            }
            case 3: {
                fullScreenAd.invokeNavigateToMain();
                return Unit.INSTANCE;
            }
            default: {
                fullScreenAd.invokeNavigateToMain();
                return Unit.INSTANCE;
            }
        }
    }
}
