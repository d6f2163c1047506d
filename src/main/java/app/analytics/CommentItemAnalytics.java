/*
 * Declares how reporting data is produced for a comment item view: two methods return finished
 * events and two return builders, each split into primary and secondary variants.
 */
package app.analytics;

import co.jaltavo.app.core.analytics.ReportingEvent;
import co.jaltavo.app.core.analytics.ReportingEventBuilder;
import co.jaltavo.app.feature.main.ui.comment.old.CommentItemView;

public interface CommentItemAnalytics {
    ReportingEvent createPrimaryTracker(CommentItemView commentItemView);

    ReportingEvent createSecondaryTracker(CommentItemView commentItemview);

    ReportingEventBuilder createPrimaryEvent(CommentItemView commentItemview);

    ReportingEventBuilder createSecondaryEvent(CommentItemView commentItemview);
}
