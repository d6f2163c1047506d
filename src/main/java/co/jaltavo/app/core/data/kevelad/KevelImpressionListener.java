/*
 * Ad SDK pixel callback for an ad impression that only logs: an error at error level, a success at
 * debug level along with the impression URL given at construction. Errors are not passed on to the
 * caller.
 */
package co.jaltavo.app.core.data.kevelad;

import com.adzerk.android.sdk.AdzerkSdk;

public final class KevelImpressionListener implements AdzerkSdk.FirePixelListener {
    public final String impressionUrl;

    public KevelImpressionListener(String impressionUrl) {
        this.impressionUrl = impressionUrl;
    }

    @Override
    public void error(AdzerkSdk.AdzerkError adzerkError) {
        timber.log.Timber.e("Error while logging Kevel ad impression: " + adzerkError);
    }

    @Override
    public void success(Object firePixelResponse) {
        timber.log.Timber.d("Kevel ad impression logged: " + this.impressionUrl);
    }
}
