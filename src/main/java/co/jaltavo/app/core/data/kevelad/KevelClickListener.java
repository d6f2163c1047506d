/*
 * Ad SDK pixel callback for an ad click that only logs: an error at error level, a success at
 * debug level along with the click URL given at construction. Neither outcome is passed back to
 * the caller.
 */
package co.jaltavo.app.core.data.kevelad;

import com.adzerk.android.sdk.AdzerkSdk;

public final class KevelClickListener implements AdzerkSdk.FirePixelListener {
    public final String clickUrl;

    public KevelClickListener(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    @Override
    public void error(AdzerkSdk.AdzerkError adzerkError) {
        timber.log.Timber.e("Error while logging Kevel ad click: " + adzerkError);
    }

    @Override
    public void success(Object firePixelResponse) {
        timber.log.Timber.d("Kevel ad click logged: " + this.clickUrl);
    }
}
