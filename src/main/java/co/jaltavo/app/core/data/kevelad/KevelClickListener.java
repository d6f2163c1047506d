package co.jaltavo.app.core.data.kevelad;

import com.adzerk.android.sdk.AdzerkSdk;

/**
 * Only logs the result of firing the click pixel; failures are neither retried nor passed on.
 */
public final class KevelClickListener implements AdzerkSdk.FirePixelListener {
    public final String clickUrl;

    public KevelClickListener(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    @Override
    public void error(AdzerkSdk.AdzerkError adzerkError) {
        Q6.a_2.a.b("Error while logging Kevel ad click: " + adzerkError);
    }

    @Override
    public void success(Object firePixelResponse) {
        Q6.a_2.a.a("Kevel ad click logged: " + this.clickUrl);
    }
}
