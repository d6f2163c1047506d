/*
 * Defines how events and boolean user properties are logged, and gives a default implementation.
 * The companion implements the interface itself and forwards logEvent and setUserProperty to a
 * FirebaseAnalyticsTracker that is built on first use. Callers can therefore call
 * AnalyticsTracker.logEvent without holding an instance.
 */
package co.jaltavo.app.core.analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import timber.log.Timber

interface AnalyticsTracker {
    fun logEvent(event: ReportingEvent)

    fun setUserProperty(name: String?, value: Boolean)

    /** [logEvent] under the name the sign-on screens call. */
    fun track(event: ReportingEvent) = logEvent(event)

    // Delegates to the lazily created backend; does nothing while it is absent
    companion object : AnalyticsTracker {
        private val backend: FirebaseAnalyticsTracker? by lazy { FirebaseAnalyticsTracker() }

        override fun logEvent(event: ReportingEvent) {
            backend?.logEvent(event)
        }

        override fun setUserProperty(name: String?, value: Boolean) {
            backend?.setUserProperty(name, value)
        }

        // Checks the backend only to decide whether to send. When it is present, a screen_view
        // event goes directly to Firebase Analytics with screen_name and, if given, content_id,
        // and is echoed to the debug log.
        fun logScreenView(name: AnalyticsScreenName, engVarId: String?) {
            val tracker = backend
            if (tracker != null) {
                val analytics = Firebase.analytics
                val params = ParametersBuilder()
                val screenName = name.value
                params.param("screen_name", screenName)
                if (engVarId != null) {
                    params.param("content_id", engVarId)
                }
                analytics.logEvent("screen_view", params.bundle)
                Timber.d("Screen view: " + screenName)
            }
        }
    }
}
