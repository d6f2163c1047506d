/*
 * Bridges Timber logging to an ErrorListener: the public log override filters by priority, then
 * either formats a text line for onMessage or passes the throwable to onError.
 */
package co.jaltavo.app.core.data.base

import android.util.Log
import timber.log.Timber

class CrashlyticsTree(
    private val crashReporter: ErrorListener,
) : Timber.Tree() {

    // Only info and warning messages are forwarded as log lines; errors are recorded when they carry a throwable.
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        when (priority) {
            Log.INFO, Log.WARN -> log(priority, tag, message)
            // An error logged without a throwable is dropped, and in this branch the error's
            // message text is not forwarded.
            Log.ERROR -> throwable?.let(::log)
        }
    }

    private fun log(priority: Int, tag: String?, message: String) {
        val level = when (priority) {
            Log.VERBOSE -> "[VERBOSE] "
            Log.DEBUG -> "[DEBUG] "
            Log.INFO -> "[INFO] "
            Log.WARN -> "[WARN] "
            Log.ERROR -> "[ERROR] "
            Log.ASSERT -> "[ASSERT] "
            else -> "[UNKNOWN($priority)] "
        }
        // For example tag "Auth", WARN and "retry" give "Auth, [WARN] , retry"; a null tag prints
        // as "null".
        val logEntry = "$tag, $level, $message"
        crashReporter.onMessage(logEntry)
    }

    private fun log(t: Throwable) {
        crashReporter.onError(t)
    }
}
