/*
 * Builds a ReportingEvent by running the block on a new builder and then calling build.
 */
package co.jaltavo.app.core.analytics

internal inline fun create(
    namespace: AnalyticsNamespace,
    event: AnalyticsEvent,
    block: ReportingEventBuilder.() -> ReportingEventBuilder,
): ReportingEvent = ReportingEventBuilder(namespace, event).run(block).build()
