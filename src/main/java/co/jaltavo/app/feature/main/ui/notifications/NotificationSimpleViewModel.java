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
 * Epoxy model for a NotificationView built in code; the notification is required and the item and
 * follow listeners are optional.
 */
public class NotificationSimpleViewModel extends EpoxyModel<NotificationView> implements GeneratedModel<NotificationView> {
    public Activity2.UserActivity notification;
    /**
     * One bit per attribute; only bit 0, tied to setNotification, is checked when the model is
     * added.
     */
    public final BitSet assignedFields = new BitSet(3);
    public X_2 onItemClickListener = null;
    public X_2 onFollowClickListener = null;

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
        // This check runs after addInternal and d, so the model is already in the controller when
        // the exception is thrown.
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setNotification");
        }
    }

    @Override
    public final void e(Object obj) {
        NotificationView notificationView = (NotificationView) obj;
        notificationView.setOnItemClickListener(this.onItemClickListener);
        notificationView.setOnFollowClickListener(this.onFollowClickListener);
        notificationView.setNotification(this.notification);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NotificationSimpleViewModel)) {
            return false;
        }
        NotificationSimpleViewModel notificationSimpleViewModel = (NotificationSimpleViewModel) obj;
        if (!super.equals(obj)) {
            return false;
        }
        Activity2.UserActivity userActivity = this.notification;
        if (userActivity == null ? notificationSimpleViewModel.notification != null : !userActivity.equals(notificationSimpleViewModel.notification)) {
            return false;
        }
        if ((this.onItemClickListener == null) != (notificationSimpleViewModel.onItemClickListener == null)) {
            return false;
        }
        // Listeners compare by null or non-null only, matching hashCode; different non-null
        // listeners leave the models equal.
        return (this.onFollowClickListener == null) == (notificationSimpleViewModel.onFollowClickListener == null);
    }

    @Override
    public final void f(Object obj, EpoxyModel epoxyModel) {
        NotificationView notificationView = (NotificationView) obj;
        // A previous model of another type gives no baseline, so all three attributes are bound.
        if (!(epoxyModel instanceof NotificationSimpleViewModel)) {
            notificationView.setOnItemClickListener(this.onItemClickListener);
            notificationView.setOnFollowClickListener(this.onFollowClickListener);
            notificationView.setNotification(this.notification);
            return;
        }
        NotificationSimpleViewModel notificationSimpleViewModel = (NotificationSimpleViewModel) epoxyModel;
        // Each listener is rebound only when it changes between set and unset.
        if ((this.onItemClickListener == null) != (notificationSimpleViewModel.onItemClickListener == null)) {
            notificationView.setOnItemClickListener(this.onItemClickListener);
        }
        if ((this.onFollowClickListener == null) != (notificationSimpleViewModel.onFollowClickListener == null)) {
            notificationView.setOnFollowClickListener(this.onFollowClickListener);
        }
        Activity2.UserActivity userActivity = this.notification;
        Activity2.UserActivity userActivity2 = notificationSimpleViewModel.notification;
        // Equal notifications, or both null, skip setNotification.
        if (userActivity != null) {
            if (userActivity.equals(userActivity2)) {
                return;
            }
        } else if (userActivity2 == null) {
            return;
        }
        notificationView.setNotification(this.notification);
    }

    @Override
    public final View h(ViewGroup viewGroup) {
        NotificationView notificationView = new NotificationView(viewGroup.getContext());
        notificationView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return notificationView;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int hashCode = super.hashCode() * 28629151;
        Activity2.UserActivity userActivity = this.notification;
        // Example: super.hashCode() 1, null notification, only the follow listener set gives
        // (28629151 * 31 + 0) * 31 + 1 = 27512614112, which wraps in int to 1742810336.
        return ((((hashCode + (userActivity != null ? userActivity.hashCode() : 0)) * 31) + (this.onItemClickListener != null ? 1 : 0)) * 31) + (this.onFollowClickListener != null ? 1 : 0);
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
        NotificationView notificationView = (NotificationView) obj;
        notificationView.setOnItemClickListener(null);
        notificationView.setOnFollowClickListener(null);
    }

    @Override
    public final String toString() {
        return "NotificationSimpleViewModel_{notification_Simple=" + this.notification + ", onItemClickListener_OnClickListener=" + this.onItemClickListener + ", onFollowClickListener_OnClickListener=" + this.onFollowClickListener + "}" + super.toString();
    }

    public final void setId(long j) {
        super.l(j);
    }
}
