/*
 * Builds typed events as a sealed hierarchy in which each level fixes one part. Users fixes the
 * USER_AUTH namespace, Login fixes the LOGIN event, and Success supplies the params. Success is
 * therefore named user_auth__login and carries result, handle and display_name.
 */
package co.jaltavo.app.core.analytics

/**
 * Typed analytics events, logged through AnalyticsTracker.logEvent like any ReportingEvent.
 */
sealed class Event(
    namespace: AnalyticsNamespace,
    event: AnalyticsEvent,
    eventParams: Map<String, Any>?,
) : ReportingEvent(namespace, event, eventParams) {

    sealed class Users(event: AnalyticsEvent, eventParams: Map<String, Any>?) :
        Event(AnalyticsNamespace.USER_AUTH, event, eventParams) {

        sealed class Login(eventParams: Map<String, Any>?) : Users(AnalyticsEvent.LOGIN, eventParams) {

            /** The signed-in user's profile was fetched. */
            class Success(result: EventResult, handleValue: String, displayName: String) :
                Login(mapOf("result" to result.value, "handle" to handleValue, "display_name" to displayName))
        }
    }
}
