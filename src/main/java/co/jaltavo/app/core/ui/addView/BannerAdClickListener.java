/*
 * A click listener for a BannerAdView. Kind 0 and every other kind call openClickUrl, so the kind
 * value never changes the outcome, and the clicked view is not read.
 */
package co.jaltavo.app.core.ui.addView;

import android.view.View;

public final class BannerAdClickListener implements View.OnClickListener {

    public final int kind;
    public final BannerAdView banner;

    public BannerAdClickListener(BannerAdView banner, int kind) {
        this.kind = kind;
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        BannerAdView banner = this.banner;
        switch (kind) {
            case 0: {
                banner.openClickUrl();
                break;
            }
            default: {
                banner.openClickUrl();
                break;
            }
        }
    }
}
