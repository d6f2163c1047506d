/*
 * Epoxy list model that binds one badge notification and two optional click listeners to a
 * BadgeNotificationView created in code. Builder-style setters record the values and call
 * onMutation; addTo refuses a model whose notification was never set; bind copies the fields onto
 * the view, and the previous-model bind copies only what changed. equals and hashCode compare the
 * notification by value and each listener only by whether it is set, and the diff-based bind
 * follows that same rule, so models that compare equal also bind identically.
 */
package co.jaltavo.app.feature.main.ui.notifications;

import android.view.View;
import android.view.ViewGroup;
import app.activity.Activity2;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

public class NotificationBadgeModel extends EpoxyModel<BadgeNotificationView> implements GeneratedModel<BadgeNotificationView> {
    /**
     * Required before addTo; null is a legal value as long as the setter was called.
     */
    public Activity2.NewBadgeActivity notification;
    /**
     * Bit 0 records that the notification setter has run; no other bit is read or set here.
     */
    public final BitSet requiredFlags = new BitSet(3);
    /**
     * Null means no listener; bind then passes null to the view.
     */
    public WrappedEpoxyModelClickListener onItemClickListener = null;
    public WrappedEpoxyModelClickListener onPinClickListener = null;

    @Override
    public final void handlePostBind(BadgeNotificationView target, int position) {
        BadgeNotificationView view = (BadgeNotificationView) target;
        // Fails if any setter ran while the view was being bound, since the model's state must not
        // change once it is added.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, BadgeNotificationView target, int position) {
        BadgeNotificationView view = (BadgeNotificationView) target;
        // Catches setters called after the model was added to the controller but before binding.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs the base registration first, so a model with no notification is registered before
        // the required-property check throws.
        addWithDebugValidation(controller);
        // The notification property is required before the model can be added.
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setNotification");
        }
    }

    @Override
    public final void bind(BadgeNotificationView target) {
        BadgeNotificationView view = (BadgeNotificationView) target;
        // Listeners are set before the notification, the same order as in the previous-model bind
        // below.
        view.setOnPinClickListener(this.onPinClickListener);
        view.setOnItemClickListener(this.onItemClickListener);
        view.setNotification(this.notification);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        // The superclass comparison also has to pass.
        if (!(o instanceof NotificationBadgeModel) || !super.equals(o)) return false;
        NotificationBadgeModel other = (NotificationBadgeModel) o;
        other.getClass();
        Activity2.NewBadgeActivity n1 = this.notification;
        if (n1 != null ? !n1.equals(other.notification) : other.notification != null) return false;
        // Listeners count only as set or unset: two models with different non-null listeners are
        // equal.
        if ((this.onItemClickListener == null) != (other.onItemClickListener == null)) return false;
        return (this.onPinClickListener == null) == (other.onPinClickListener == null);
    }

    @Override
    public final void bind(BadgeNotificationView target, EpoxyModel previousModel) {
        BadgeNotificationView view = (BadgeNotificationView) target;
        // A previous model of another type gives nothing to compare, so every field is written.
        if (!(previousModel instanceof NotificationBadgeModel)) {
            view.setOnPinClickListener(this.onPinClickListener);
            view.setOnItemClickListener(this.onItemClickListener);
            view.setNotification(this.notification);
            return;
        }
        NotificationBadgeModel other = (NotificationBadgeModel) previousModel;
        // A listener is rewritten only when it goes from set to unset or back; swapping one
        // non-null listener for another leaves the view's listener as it was.
        if ((this.onPinClickListener == null) != (other.onPinClickListener == null)) {
            view.setOnPinClickListener(this.onPinClickListener);
        }
        if ((this.onItemClickListener == null) != (other.onItemClickListener == null)) {
            view.setOnItemClickListener(this.onItemClickListener);
        }
        Activity2.NewBadgeActivity n2 = this.notification;
        Activity2.NewBadgeActivity n3 = other.notification;
        // The notification is rebound only when it differs by equals from the previous model's,
        // with two nulls counting as equal.
        if (n2 != null ? n2.equals(n3) : n3 == null) return;
        view.setNotification(this.notification);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        BadgeNotificationView view = new BadgeNotificationView(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full parent width and content height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // 28629151 is 31 to the fifth power; the int products may overflow and wrap, which is
        // acceptable for a hash.
        int h = result * 28629151;
        Activity2.NewBadgeActivity n2 = this.notification;
        // Each listener adds a 0 or 1 flag rather than its own hash; with everything else fixed,
        // setting only the item listener adds 31 and setting only the pin listener adds 1,
        // matching the nullness-only rule in equals.
        return ((h + (n2 != null ? n2.hashCode() : 0)) * 31 + (this.onItemClickListener != null ? 1 : 0)) * 31 + (this.onPinClickListener != null ? 1 : 0);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BadgeNotificationView target) {
        BadgeNotificationView view = (BadgeNotificationView) target;
    }

    @Override
    public final void onVisibilityStateChanged(int state, BadgeNotificationView target) {
        BadgeNotificationView view = (BadgeNotificationView) target;
    }

    @Override
    public final void unbind(BadgeNotificationView target) {
        BadgeNotificationView view = (BadgeNotificationView) target;
        // Clears both listeners so a recycled view keeps no handler from this model; the
        // notification stays on the view until the next bind.
        view.setOnItemClickListener(null);
        view.setOnPinClickListener(null);
    }

    @Override
    public final String toString() {
        return "NotificationBadgeViewModel_{notification_NewBadge=" + this.notification + ", onItemClickListener_OnClickListener=" + this.onItemClickListener + ", onPinClickListener_OnClickListener=" + this.onPinClickListener + "}" + super.toString();
    }

    @Override
    protected final int getDefaultLayout() {
        // Because buildView creates the view in code, no layout resource is ever used and asking
        // for one is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected final int getViewType() {
        // Returns a constant 0 as this model's view type.
        return 0;
    }

    public final void setModelId(long id) {
        // Sets the Epoxy model id, which must be done before the model is added to a controller.
        super.id(id);
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning the full span count makes the item fill a whole row in a grid layout.
        return spanCount;
    }

    public final NotificationBadgeModel notification(Activity2.NewBadgeActivity notification) {
        // Marks the required property as provided before storing it; addTo checks this bit.
        this.requiredFlags.set(0);
        // Called before the field changes so Epoxy can detect a change to a model already added to
        // a controller.
        onMutation();
        this.notification = notification;
        return this;
    }

    public final Activity2.NewBadgeActivity notification() {
        return this.notification;
    }

    public final NotificationBadgeModel onItemClickListener(OnModelClickListener<NotificationBadgeModel, BadgeNotificationView> listener) {
        onMutation();
        // A non-null listener is wrapped so it receives this model and its view; null clears the
        // listener.
        this.onItemClickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    public final NotificationBadgeModel onPinClickListener(OnModelClickListener<NotificationBadgeModel, BadgeNotificationView> listener) {
        onMutation();
        // Same wrapping rule as the item listener: null unsets it, and equals and bind then see it
        // as absent.
        this.onPinClickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }
}
