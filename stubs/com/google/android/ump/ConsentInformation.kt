// Stand-in for com.google.android.ump.ConsentInformation of the Google UMP consent SDK
// (com.google.android.ump:user-messaging-platform): no registry here serves it.
package com.google.android.ump

import android.app.Activity

interface ConsentInformation {

    val isConsentFormAvailable: Boolean

    /** One of the ConsentStatus values. */
    val consentStatus: Int

    fun canRequestAds(): Boolean

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        successListener: OnConsentInfoUpdateSuccessListener,
        failureListener: OnConsentInfoUpdateFailureListener,
    )

    object ConsentStatus {
        const val NOT_REQUIRED = 1
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}
