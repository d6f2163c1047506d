/*
 * Callback that asks the update repository, through the fragment's view model, to update the feed
 * stub of the notification it was built with.
 */
package co.jaltavo.app.feature.main.ui.notifications;

import app.activity.Activity2;
import app.activity.FeedStub;
import callbacks.Callback;

public final class NotificationsUpdateAction implements Callback {
    public final NotificationsFragment fragment;
    public final Activity2.FeedActivity notification;

    public NotificationsUpdateAction(NotificationsFragment notificationsFragment, Activity2.FeedActivity feedActivity) {
        this.fragment = notificationsFragment;
        this.notification = feedActivity;
    }

    @Override
    public final Object invoke() {
        NotificationsViewModel viewModel = this.fragment.getViewModel();
        Activity2.FeedActivity notification = this.notification;
        // A null notification, or one without a feed stub, skips the update. kotlin.z_2.a is
        // returned either way.
        if (notification != null) {
            FeedStub feedStub = notification.getFeedStub();
            if (feedStub != null) {
                viewModel.updateUseCase.repository.update(feedStub.id);
            }
        }
        return kotlin.z_2.a;
    }
}
