package co.jaltavo.app.core.data.kevelad;

import com.adzerk.android.sdk.AdzerkSdk;

/**
 * Only logs the result of firing the impression pixel; failures are neither retried nor passed on.
 */
public final class KevelImpressionListener implements AdzerkSdk.FirePixelListener {
    public final String impressionUrl;

    public KevelImpressionListener(String impressionUrl) {
        this.impressionUrl = impressionUrl;
    }

    @Override
    public void error(AdzerkSdk.AdzerkError adzerkError) {
        Q6.a_2.a.b("Error while logging Kevel ad impression: " + adzerkError);
    }

    @Override
    public void success(Object firePixelResponse) {
        Q6.a_2.a.a("Kevel ad impression logged: " + this.impressionUrl);
    }
}
