package co.jaltavo.app.feature.main.ui.notifications;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.X_2;

import java.util.BitSet;

import app.activity.Activity2;

/**
 * Epoxy model for a MediaNotificationView built in code; the notification is required and both
 * listeners are optional.
 */
public class NotificationOutNowViewModel extends EpoxyModel<MediaNotificationView> implements GeneratedModel<MediaNotificationView> {
    public Activity2.OutNowActivity notification;
    /**
     * One bit per attribute; only bit 0, tied to setNotification, is checked when the model is
     * added.
     */
    public final BitSet assignedFields = new BitSet(3);
    public X_2 onItemClickListener = null;
    public NotificationAction queueStateChangeListener = null;

    @Override
    public final void a(int i, Object obj) {
        u(i, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int i, Object obj) {
        u(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(EpoxyController epoxyController) {
        epoxyController.addInternal(this);
        d(epoxyController);
        // This check runs after addInternal and d, so the model has already joined the controller
        // when the exception is thrown.
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setNotification");
        }
    }

    @Override
    public final void e(Object obj) {
        MediaNotificationView mediaNotificationView = (MediaNotificationView) obj;
        // Listeners are set before the notification, the same order the diffed path in f uses.
        mediaNotificationView.setQueueStateChangeListener(this.queueStateChangeListener);
        mediaNotificationView.setOnItemClickListener(this.onItemClickListener);
        mediaNotificationView.setNotification(this.notification);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NotificationOutNowViewModel)) {
            return false;
        }
        NotificationOutNowViewModel notificationOutNowViewModel = (NotificationOutNowViewModel) obj;
        if (!super.equals(obj)) {
            return false;
        }
        Activity2.OutNowActivity outNowActivity = this.notification;
        if (outNowActivity == null ? notificationOutNowViewModel.notification != null : !outNowActivity.equals(notificationOutNowViewModel.notification)) {
            return false;
        }
        if ((this.onItemClickListener == null) != (notificationOutNowViewModel.onItemClickListener == null)) {
            return false;
        }
        // Listeners compare by null or non-null only, matching hashCode; two models with different
        // non-null listeners are equal.
        return (this.queueStateChangeListener == null) == (notificationOutNowViewModel.queueStateChangeListener == null);
    }

    @Override
    public final void f(Object obj, EpoxyModel epoxyModel) {
        MediaNotificationView mediaNotificationView = (MediaNotificationView) obj;
        // A previous model of another type gives no baseline, so all three attributes are bound.
        if (!(epoxyModel instanceof NotificationOutNowViewModel)) {
            mediaNotificationView.setQueueStateChangeListener(this.queueStateChangeListener);
            mediaNotificationView.setOnItemClickListener(this.onItemClickListener);
            mediaNotificationView.setNotification(this.notification);
            return;
        }
        NotificationOutNowViewModel notificationOutNowViewModel = (NotificationOutNowViewModel) epoxyModel;
        // Each listener is rebound only when it changes between set and unset.
        if ((this.queueStateChangeListener == null) != (notificationOutNowViewModel.queueStateChangeListener == null)) {
            mediaNotificationView.setQueueStateChangeListener(this.queueStateChangeListener);
        }
        if ((this.onItemClickListener == null) != (notificationOutNowViewModel.onItemClickListener == null)) {
            mediaNotificationView.setOnItemClickListener(this.onItemClickListener);
        }
        Activity2.OutNowActivity outNowActivity = this.notification;
        Activity2.OutNowActivity outNowActivity2 = notificationOutNowViewModel.notification;
        // Equal notifications, or both null, skip setNotification.
        if (outNowActivity != null) {
            if (outNowActivity.equals(outNowActivity2)) {
                return;
            }
        } else if (outNowActivity2 == null) {
            return;
        }
        mediaNotificationView.setNotification(this.notification);
    }

    @Override
    public final View h(ViewGroup viewGroup) {
        MediaNotificationView mediaNotificationView = new MediaNotificationView(viewGroup.getContext());
        mediaNotificationView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return mediaNotificationView;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int hashCode = super.hashCode() * 28629151;
        Activity2.OutNowActivity outNowActivity = this.notification;
        // Example: super.hashCode() 1, null notification, both listeners set gives (28629151 * 31
        // + 1) * 31 + 1 = 27512614143, which wraps in int to 1742810367.
        return ((((hashCode + (outNowActivity != null ? outNowActivity.hashCode() : 0)) * 31) + (this.onItemClickListener != null ? 1 : 0)) * 31) + (this.queueStateChangeListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        // No layout resource exists; the view is always created in h.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int i) {
        return i;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final void r(Object obj) {
    }

    @Override
    public final void s(int i, Object obj) {
    }

    @Override
    public final void t(Object obj) {
        // Unbind releases both listeners; the notification is left on the view.
        MediaNotificationView mediaNotificationView = (MediaNotificationView) obj;
        mediaNotificationView.setOnItemClickListener(null);
        mediaNotificationView.setQueueStateChangeListener(null);
    }

    @Override
    public final String toString() {
        return "NotificationOutNowViewModel_{notification_OutNow=" + this.notification + ", onItemClickListener_OnClickListener=" + this.onItemClickListener + "}" + super.toString();
    }

    public final void setId(long j) {
        super.l(j);
    }
}
