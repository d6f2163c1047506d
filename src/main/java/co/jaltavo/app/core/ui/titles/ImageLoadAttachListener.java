/*
 * Reports one image-load analytics event when a view is first attached to a window. The time since
 * the tracker's recorded load start becomes the event duration, the supplied result is attached,
 * and the built event is logged through the tracker companion.
 */
package co.jaltavo.app.core.ui.titles;

import android.view.View;

import co.jaltavo.app.core.analytics.AnalyticsEvent;
import co.jaltavo.app.core.analytics.AnalyticsTracker;
import co.jaltavo.app.core.analytics.EventResult;
import co.jaltavo.app.core.analytics.ReportingEvent;
import co.jaltavo.app.core.analytics.ReportingEventBuilder;

public final class ImageLoadAttachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final ImageAnalyticsTarget tracker;
    public final EventResult result;

    public ImageLoadAttachListener(View view, ImageAnalyticsTarget imageAnalyticsTarget, EventResult eventResult) {
        this.view = view;
        this.tracker = imageAnalyticsTarget;
        this.result = eventResult;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View attachedView) {
        // Self-removal makes the report one-shot, even if the view is detached and attached again.
        this.view.removeOnAttachStateChangeListener(this);
        long currentTimeMillis = System.currentTimeMillis();
        ImageAnalyticsTarget imageAnalyticsTarget = this.tracker;
        // The elapsed value is wall-clock milliseconds since loadStartTime; for example, a start
        // of 1000 and a current time of 1450 give a duration of 450.
        long elapsed = currentTimeMillis - imageAnalyticsTarget.loadStartTime;
        AnalyticsEvent event = AnalyticsEvent.IMAGE_LOAD;
        ReportingEventBuilder builderE = (ReportingEventBuilder) imageAnalyticsTarget.createEventBuilder.invoke(event);
        builderE.setDurationMs(elapsed);
        builderE.setResult(this.result);
        ReportingEvent reportingEvent = builderE.build();
        AnalyticsTracker.Companion.logEvent(reportingEvent);
        imageAnalyticsTarget.loadStartTime = 0L;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View detachedView) {
    }
}
