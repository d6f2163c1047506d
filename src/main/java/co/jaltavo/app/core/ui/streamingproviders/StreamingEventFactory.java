/*
 * A single-method factory that maps an analytics event to a reporting event builder.
 */
package co.jaltavo.app.core.ui.streamingproviders;

import co.jaltavo.app.core.analytics.AnalyticsEvent;
import co.jaltavo.app.core.analytics.ReportingEventBuilder;

public interface StreamingEventFactory {
    ReportingEventBuilder createEvent(AnalyticsEvent event);
}
