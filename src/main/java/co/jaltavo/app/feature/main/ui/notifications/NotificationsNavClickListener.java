/*
 * Click listener shared by two notification-screen buttons. actionType 0 calls s() on what
 * androidx.navigation.fragment.c_2.a returns for the fragment, and any other value asks the view
 * model's screen actions to navigate home.
 */
package co.jaltavo.app.feature.main.ui.notifications;

import android.view.View;

public final class NotificationsNavClickListener implements View.OnClickListener {
    // Selects which action this shared listener performs
    public final int actionType;
    public final NotificationsFragment fragment;

    public NotificationsNavClickListener(NotificationsFragment notificationsFragment, int i) {
        this.actionType = i;
        this.fragment = notificationsFragment;
    }

    @Override
    public final void onClick(View view) {
        NotificationsFragment notificationsFragment = this.fragment;
        switch (actionType) {
            case 0:
                androidx.navigation.fragment.c_2.a(notificationsFragment).s();
                return;
            default:
                // Every nonzero actionType reaches this branch.
                notificationsFragment.getViewModel().screenActions.navigateHome();
                return;
        }
    }
}
