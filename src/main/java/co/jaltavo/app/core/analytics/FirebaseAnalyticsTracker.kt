/*
 * Sends app analytics to Firebase. On construction it sets a fixed build environment and the app
 * build version as user properties. setUserProperty attaches a user id and a pricing plan.
 * logEvent turns a ReportingEvent's parameter map into a Bundle and logs it under the event's
 * name.
 */
package co.jaltavo.app.core.analytics

import android.os.Bundle
import app.logging.AppLogger
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

internal class FirebaseAnalyticsTracker :
    AnalyticsTracker,
    KoinComponent {

    /**
     * Koin must have a String registered under the appBuildVersionName qualifier before this
     * object is created, or get fails during construction.
     */
    init {
        Firebase.analytics.setUserProperty(BUILD_ENV, "prod")
        Firebase.analytics.setUserProperty(
            APP_BUILD,
            get<String>(named("appBuildVersionName")),
        )
    }

    override fun setUserProperty(userId: String?, isSubscribed: Boolean) {
        Firebase.analytics.setUserId(userId)
        // true maps to subscribed and false to free. A null userId is passed straight to
        // setUserId.
        Firebase.analytics.setUserProperty(
            PRICING_PLAN,
            when (isSubscribed) {
                true -> "subscribed"
                false -> "free"
            },
        )
    }

    override fun logEvent(event: ReportingEvent) {
        // When eventParams is null, the bundle is null and the event is logged without parameters.
        val bundle = event.eventParams?.let { eventParamMap ->
            Bundle().apply {
                eventParamMap.keys.forEach { eventParamKey ->
                    val paramValue = eventParamMap[eventParamKey]
                    // Only String, Boolean and Int values are accepted. Any other type, such as a
                    // Long, throws before logging, so the whole event is dropped.
                    when (paramValue) {
                        is String -> putString(eventParamKey, paramValue)
                        is Boolean -> putBoolean(eventParamKey, paramValue)
                        is Int -> putInt(eventParamKey, paramValue)
                        else -> throw IllegalArgumentException(
                            "Unsupported type. Add additional type handling.",
                        )
                    }
                }
            }
        }
        Firebase.analytics.logEvent(event.eventName, bundle)
        AppLogger.d(event.toString())
    }

    private companion object {
        const val BUILD_ENV = "build_env"
        const val APP_BUILD = "app_build"
        const val PRICING_PLAN = "pricing_plan"
    }
}
