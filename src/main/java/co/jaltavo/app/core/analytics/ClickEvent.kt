package co.jaltavo.app.core.analytics

/**
 * A tap on a screen's control, logged in [namespace] under the event its [Type] stands for.
 */
class ClickEvent(namespace: AnalyticsNamespace, type: Type) : ReportingEvent(namespace, type.event) {

    enum class Type(val event: AnalyticsEvent) {
        DISCOVER_GAME(AnalyticsEvent.OPENED),
        GAME_CLOSE_DETAIL(AnalyticsEvent.BACK),
    }
}
