/*
 * Handles a click on a notification's like control. It gets the fragment's view model and builds a
 * reporting event in the notifications namespace for a like. The event is tagged with the feed
 * stub id of the notification this listener was created with. The clicked model's notification and
 * the event then go to the like repository.
 */
package co.jaltavo.app.feature.main.ui.notifications;

import android.view.View;

import app.activity.Activity2;
import app.activity.FeedStub;
import co.jaltavo.app.core.analytics.AnalyticsEvent;
import co.jaltavo.app.core.analytics.AnalyticsNamespace;
import co.jaltavo.app.core.analytics.ReportingEventBuilder;
import com.airbnb.epoxy.O_2;
import com.airbnb.epoxy.u_2;

public final class NotificationLikeClickListener implements O_2 {

    public final NotificationsFragment fragment;
    public final Activity2.FeedActivity notification;

    public NotificationLikeClickListener(NotificationsFragment notificationsFragment, Activity2.FeedActivity feedActivity) {
        this.fragment = notificationsFragment;
        this.notification = feedActivity;
    }

    @Override
    public final void k(u_2 model, Object itemView, View view, int position) {
        NotificationTitleModel notificationTitleModel = (NotificationTitleModel) model;
        NotificationsViewModel viewModel = this.fragment.getViewModel();
        Activity2.FeedActivity likedNotification = notificationTitleModel.notification;
        FeedStub feedStub = this.notification.getFeedStub();
        Long feedStubId = feedStub != null ? Long.valueOf(feedStub.id) : null;
        ReportingEventBuilder builder = new ReportingEventBuilder(AnalyticsNamespace.NOTIFICATIONS, AnalyticsEvent.LIKE);
        builder.activityId = String.valueOf(feedStubId);
        // The liked item comes from the clicked model, while the reported activity id comes from
        // this listener's own notification. A model whose notification is null sends nothing.
        if (likedNotification != null) {
            viewModel.likeUseCase.repository.like(likedNotification, builder);
        }
    }
}
