// Stand-in for com.google.android.ump.UserMessagingPlatform of the Google UMP consent SDK
// (com.google.android.ump:user-messaging-platform): no registry here serves it. Consent is not
// required and no form is available, so loading a form always fails.
package com.google.android.ump

import android.content.Context
import com.google.android.gms.internal.consent_sdk.zzj

object UserMessagingPlatform {

    private val consentInformation by lazy { zzj() }

    /** One instance for the process, as the SDK gives. */
    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    @JvmStatic
    fun loadConsentForm(
        context: Context,
        successListener: OnConsentFormLoadSuccessListener,
        failureListener: OnConsentFormLoadFailureListener,
    ) {
        failureListener.onConsentFormLoadFailure(
            FormError(FormError.INVALID_OPERATION, "No available form can be built.")
        )
    }

    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(consentForm: ConsentForm)
    }

    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(formError: FormError)
    }
}
