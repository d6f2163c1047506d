// Stand-in for com.google.android.gms.internal.consent_sdk.zzj, the ConsentInformation of the
// Google UMP consent SDK (com.google.android.ump:user-messaging-platform; zzj is the SDK's own
// name for it): no registry here serves it. Consent is not required: every update succeeds at
// once, no form is available and ads may be requested.
package com.google.android.gms.internal.consent_sdk

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters

class zzj : ConsentInformation {

    override val isConsentFormAvailable: Boolean
        get() = false

    override val consentStatus: Int
        get() = ConsentInformation.ConsentStatus.NOT_REQUIRED

    override fun canRequestAds(): Boolean = true

    override fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        successListener: ConsentInformation.OnConsentInfoUpdateSuccessListener,
        failureListener: ConsentInformation.OnConsentInfoUpdateFailureListener,
    ) {
        successListener.onConsentInfoUpdateSuccess()
    }
}
