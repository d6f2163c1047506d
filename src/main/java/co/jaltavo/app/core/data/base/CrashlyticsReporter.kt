/*
 * Forwards error reports to Firebase Crashlytics, passing messages as breadcrumb log lines and
 * throwables as recorded non-fatal exceptions.
 */
package co.jaltavo.app.core.data.base

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsReporter : ErrorListener {
    override fun onMessage(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun onError(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
