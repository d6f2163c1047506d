/*
 * Describes one analytics event, named by joining a namespace and an event value. Equality,
 * hashing and text are based on that name plus the parameter map.
 */
package co.jaltavo.app.core.analytics

open class ReportingEvent(
    namespace: AnalyticsNamespace,
    event: AnalyticsEvent,
    val eventParams: Map<String, Any>? = null,
) {
    /**
     * For example, namespace value home and event value open give home__open.
     */
    val eventName =
        namespace.eventNamespace +
            "__" +
            event.eventValue

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Subclasses with the same name and parameters still compare unequal.
        if (javaClass != other?.javaClass) return false

        other as ReportingEvent

        if (eventName != other.eventName) return false
        if (eventParams != other.eventParams) return false

        return true
    }

    final override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + (eventParams?.hashCode() ?: 0)
        return result
    }

    final override fun toString(): String =
        "ReportingEvent(eventName='$eventName', eventParams=$eventParams)"
}
