/*
 * A no-argument callback for a BannerAdView whose action is fixed by the kind given at
 * construction. Kinds 0 and 1 load the banner ad, and any other kind shows the image and logs an
 * impression; each branch returns Unit.
 */
package co.jaltavo.app.core.ui.addView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BannerAdCallback implements Function0<Unit> {

    public final int kind;
    public final BannerAdView banner;

    public BannerAdCallback(BannerAdView banner, int kind) {
        this.kind = kind;
        this.banner = banner;
    }

    @Override
    public Unit invoke() {
        BannerAdView banner = this.banner;
        switch (kind) {
            case 0: {
                banner.loadBannerAd();
                return Unit.INSTANCE;
            }
            case 1: {
                banner.loadBannerAd();
                return Unit.INSTANCE;
            }
            default: {
                banner.showImageAndLogImpression();
                return Unit.INSTANCE;
            }
        }
    }
}
