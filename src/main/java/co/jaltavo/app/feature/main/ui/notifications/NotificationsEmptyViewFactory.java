/*
 * Backs two notification-screen callbacks, chosen by actionType. Value 0 tells the screen actions
 * that the empty state is off. Any other value builds the empty-feed row model, with fixed title,
 * message and button text ids and a button that runs NotificationClickListener action 4.
 */
package co.jaltavo.app.feature.main.ui.notifications;

import callbacks.Callback;
import co.jaltavo.app.core.ui.view.EmptyFeedViewModel;

public final class NotificationsEmptyViewFactory implements Callback {

    // Selects which action this shared callback performs
    public final int actionType;
    public final NotificationsFragment fragment;

    public NotificationsEmptyViewFactory(NotificationsFragment notificationsFragment, int i) {
        this.actionType = i;
        this.fragment = notificationsFragment;
    }

    @Override
    public final Object invoke() {
        NotificationsFragment notificationsFragment = this.fragment;
        switch (actionType) {
            case 0:
                // Returns kotlin.z_2.a rather than a model.
                notificationsFragment.getViewModel().screenActions.emptyStateChanged(false);
                return kotlin.z_2.a;
            default:
                // A new model is built on every invoke, so each caller gets its own instance. Any
                // nonzero actionType lands here, not only 1.
                EmptyFeedViewModel emptyFeedViewModel = new EmptyFeedViewModel();
                emptyFeedViewModel.m("EmptyView");
                emptyFeedViewModel.title(2132017752);
                emptyFeedViewModel.message(2132017751);
                emptyFeedViewModel.buttonText(2132017750);
                emptyFeedViewModel.onButtonClick(new NotificationClickListener(notificationsFragment, 4));
                return emptyFeedViewModel;
        }
    }
}
