// Stand-in for com.google.android.ump.ConsentForm of the Google UMP consent SDK
// (com.google.android.ump:user-messaging-platform): no registry here serves it. No form is ever
// loaded (UserMessagingPlatform.loadConsentForm reports a failure), so nothing implements it.
package com.google.android.ump

import android.app.Activity

interface ConsentForm {

    fun show(activity: Activity, dismissedListener: OnConsentFormDismissedListener)

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
