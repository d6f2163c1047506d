/*
 * Initializes the Mobile Ads SDK from a consent-update success callback, using the consent object
 * passed in to decide whether ads may be requested and a flag held by MainActivity to stop a
 * second initialization.
 */
package co.jaltavo.app.feature.main.ui.main;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zzj;

public final class ConsentAdsInitializer implements com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener {

    /**
     * Queried on every success callback, so a later callback can still initialize ads if consent
     * changed since an earlier one.
     */
    public final zzj consentInformation;
    public final MainActivity activity;

    public ConsentAdsInitializer(zzj consentInformation, MainActivity activity) {
        this.consentInformation = consentInformation;
        this.activity = activity;
    }

    // Initializes the Mobile Ads SDK only once, and only when consent allows ad requests.
    @Override
    public final void onConsentInfoUpdateSuccess() {
        if (consentInformation.canRequestAds()) {
            MainActivity mainActivity = activity;
            // getAndSet returns the old flag and leaves it true, so only a caller that saw false
            // initializes; later callbacks skip the call.
            if (!mainActivity.adsInitialized.getAndSet(true)) {
                MobileAds.initialize(mainActivity);
            }
        }
    }
}
