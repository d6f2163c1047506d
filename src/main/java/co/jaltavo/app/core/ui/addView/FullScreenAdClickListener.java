/*
 * A click listener for a FullScreenAdView. Kinds 0, 1 and any other value all call
 * invokeNavigateToMain, so every click takes the same path whatever the kind, and the clicked view
 * itself is never read.
 */
package co.jaltavo.app.core.ui.addView;

import android.view.View;

public final class FullScreenAdClickListener implements View.OnClickListener {

    public final int kind;
    public final FullScreenAdView fullScreenAd;

    public FullScreenAdClickListener(FullScreenAdView fullScreenAd, int kind) {
        this.kind = kind;
        this.fullScreenAd = fullScreenAd;
    }

    @Override
    public void onClick(View view) {
        FullScreenAdView fullScreenAd = this.fullScreenAd;
        switch (kind) {
            case 0: {
                fullScreenAd.invokeNavigateToMain();
                break;
            }
            case 1: {
                fullScreenAd.invokeNavigateToMain();
                break;
            }
            default: {
                fullScreenAd.invokeNavigateToMain();
                break;
            }
        }
    }
}
