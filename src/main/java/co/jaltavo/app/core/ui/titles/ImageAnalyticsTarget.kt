/*
 * A Glide target that shows the loaded drawable in an ImageView and logs one IMAGE_LOAD analytics
 * event with the load's duration and whether it succeeded, failed or was cleared. onLoadStarted
 * records the start time. The three outcome callbacks first let the base class update the view and
 * then call reportResult.
 */
package co.jaltavo.app.core.ui.titles

import android.graphics.drawable.Drawable
import android.widget.ImageView
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

class ImageAnalyticsTarget(
    imageView: ImageView,
    @JvmField val createEventBuilder: (AnalyticsEvent) -> ReportingEventBuilder
) : DrawableImageViewTarget(imageView) {

    /**
     * Zero means no load is being timed; reportResult logs nothing while it is zero.
     */
    @JvmField var loadStartTime = 0L
    /**
     * Set on the first reportResult call and never cleared in this class, so only that first call
     * can log or defer an event for this target.
     */
    private var resultReported = false

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        reportResult(EventResult.SUCCESS)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        reportResult(EventResult.FAILED)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        loadStartTime = System.currentTimeMillis()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        super.onLoadCleared(placeholder)
        reportResult(EventResult.ABORTED)
    }

    fun reportResult(result: EventResult) {
        if (loadStartTime > 0 && !resultReported) {
            if (view.isAttachedToWindow) {
                // Example: a load that started at 1000 ms and became ready at 1250 ms logs a
                // duration of 250 with SUCCESS.
                val duration = System.currentTimeMillis() - loadStartTime
                val builder = createEventBuilder(AnalyticsEvent.IMAGE_LOAD)
                builder.setDurationMs(duration)
                builder.setResult(result)
                AnalyticsTracker.logEvent(builder.build())
                // Resetting the start time means a later outcome callback finds zero and does not
                // log a second event.
                loadStartTime = 0L
            } else {
                // A detached view defers the report to ImageLoadAttachListener, which receives the
                // view, this target and the outcome.
                view.addOnAttachStateChangeListener(ImageLoadAttachListener(view, this, result))
            }
        }
        resultReported = true
    }
}
