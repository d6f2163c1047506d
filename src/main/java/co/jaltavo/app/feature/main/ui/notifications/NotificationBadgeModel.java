package co.jaltavo.app.feature.main.ui.notifications;

import android.view.View;
import android.view.ViewGroup;
import app.activity.Activity2;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import java.util.BitSet;

/**
 * Epoxy model for a BadgeNotificationView built in code; notification is required, and both
 * listeners are optional.
 */
public class NotificationBadgeModel extends EpoxyModel<BadgeNotificationView> implements com.airbnb.epoxy.B_2<BadgeNotificationView> {
    public Activity2.NewBadgeActivity notification;
    /**
     * c throws unless bit 0 is set, which marks notification as provided.
     */
    public final BitSet requiredFlags = new BitSet(3);
    public com.airbnb.epoxy.X_2 onItemClickListener = null;
    public com.airbnb.epoxy.X_2 onPinClickListener = null;

    @Override
    public final void a(int position, Object target) {
        BadgeNotificationView view = (BadgeNotificationView) target;
        this.u(position, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int position, Object target) {
        BadgeNotificationView view = (BadgeNotificationView) target;
        this.u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(EpoxyController controller) {
        // The model is added before the required check, so a failing check throws after
        // addInternal has already run.
        controller.addInternal(this);
        d(controller);
        // The notification property is required before the model can be added.
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setNotification");
        }
    }

    @Override
    public final void e(Object target) {
        BadgeNotificationView view = (BadgeNotificationView) target;
        view.setOnPinClickListener(this.onPinClickListener);
        view.setOnItemClickListener(this.onItemClickListener);
        view.setNotification(this.notification);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NotificationBadgeModel) || !super.equals(o)) return false;
        NotificationBadgeModel other = (NotificationBadgeModel) o;
        other.getClass();
        Activity2.NewBadgeActivity n1 = this.notification;
        if (n1 != null ? !n1.equals(other.notification) : other.notification != null) return false;
        // Listeners are compared only by being null or not, so swapping one non-null listener for
        // another keeps the models equal.
        if ((this.onItemClickListener == null) != (other.onItemClickListener == null)) return false;
        return (this.onPinClickListener == null) == (other.onPinClickListener == null);
    }

    @Override
    public final void f(Object target, EpoxyModel previousModel) {
        BadgeNotificationView view = (BadgeNotificationView) target;
        // With no previous model of this type, every property is bound, the same as e.
        if (!(previousModel instanceof NotificationBadgeModel)) {
            view.setOnPinClickListener(this.onPinClickListener);
            view.setOnItemClickListener(this.onItemClickListener);
            view.setNotification(this.notification);
            return;
        }
        NotificationBadgeModel other = (NotificationBadgeModel) previousModel;
        // A listener is rebound only when it changes between null and set; replacing one non-null
        // listener with another leaves the old one on the view.
        if ((this.onPinClickListener == null) != (other.onPinClickListener == null)) {
            view.setOnPinClickListener(this.onPinClickListener);
        }
        if ((this.onItemClickListener == null) != (other.onItemClickListener == null)) {
            view.setOnItemClickListener(this.onItemClickListener);
        }
        Activity2.NewBadgeActivity n2 = this.notification;
        Activity2.NewBadgeActivity n3 = other.notification;
        // Equal notifications skip setNotification, avoiding a redundant bind.
        if (n2 != null ? n2.equals(n3) : n3 == null) return;
        view.setNotification(this.notification);
    }

    @Override
    public final View h(ViewGroup parent) {
        BadgeNotificationView view = new BadgeNotificationView(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        int h = result * 28629151;
        Activity2.NewBadgeActivity n2 = this.notification;
        // Each listener adds only 0 or 1, in line with equals; for example, both set adds 31 + 1 =
        // 32.
        return ((h + (n2 != null ? n2.hashCode() : 0)) * 31 + (this.onItemClickListener != null ? 1 : 0)) * 31 + (this.onPinClickListener != null ? 1 : 0);
    }

    @Override
    public final void r(Object target) {
        BadgeNotificationView view = (BadgeNotificationView) target;
    }

    @Override
    public final void s(int state, Object target) {
        BadgeNotificationView view = (BadgeNotificationView) target;
    }

    @Override
    public final void t(Object target) {
        BadgeNotificationView view = (BadgeNotificationView) target;
        // Clears both listeners so a recycled view keeps no callbacks from this model; the
        // notification is left in place.
        view.setOnItemClickListener(null);
        view.setOnPinClickListener(null);
    }

    @Override
    public final String toString() {
        return "NotificationBadgeViewModel_{notification_NewBadge=" + this.notification + ", onItemClickListener_OnClickListener=" + this.onItemClickListener + ", onPinClickListener_OnClickListener=" + this.onPinClickListener + "}" + super.toString();
    }

    @Override
    public final int i() {
        // The view is built in h, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int k() {
        return 0;
    }

    public final void setModelId(long id) {
        super.l(id);
    }

    @Override
    public final int j(int spanCount) {
        // Returns the full span count, so each badge takes a whole row.
        return spanCount;
    }
}
