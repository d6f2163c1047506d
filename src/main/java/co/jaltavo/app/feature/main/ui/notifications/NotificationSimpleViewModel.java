/*
 * Describes one notification row for Epoxy that shows an Activity2.UserActivity in a
 * NotificationView built in code. The row has two optional click listeners, one for the item and
 * one for a follow action, and both are wrapped as WrappedEpoxyModelClickListener. A controller
 * sets the required notification and any listeners, then adds the model, and addTo fails if the
 * notification was never assigned. Epoxy compares models with equals and hashCode and passes the
 * previous model to the diff bind, which re-applies each listener only when its presence flips and
 * the notification only when it differs by equals. The pre- and post-bind hooks make Epoxy fail if
 * the model changes after it is added.
 */
package co.jaltavo.app.feature.main.ui.notifications;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import app.activity.Activity2;

public class NotificationSimpleViewModel extends EpoxyModel<NotificationView> implements GeneratedModel<NotificationView> {
    public Activity2.UserActivity notification;
    /**
     * Only bit 0 is used: notification(...) sets it and addTo tests it.
     */
    public final BitSet assignedFields = new BitSet(3);
    public WrappedEpoxyModelClickListener onItemClickListener = null;
    /**
     * Null means no follow action; a non-null value is always a wrapper made in
     * onFollowClickListener(...).
     */
    public WrappedEpoxyModelClickListener onFollowClickListener = null;

    @Override
    public final void handlePostBind(NotificationView obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, NotificationView obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // Runs after the model is registered, so a missing notification fails the controller's
        // build. An explicit null notification still passes.
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setNotification");
        }
    }

    @Override
    public final void bind(NotificationView obj) {
        NotificationView notificationView = (NotificationView) obj;
        // Listeners are attached before the notification is set, and the diff bind keeps this
        // order.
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
        // Both listeners compare only by whether they are set. New wrapper objects around
        // equivalent listeners therefore keep the models equal.
        if ((this.onItemClickListener == null) != (notificationSimpleViewModel.onItemClickListener == null)) {
            return false;
        }
        return (this.onFollowClickListener == null) == (notificationSimpleViewModel.onFollowClickListener == null);
    }

    @Override
    public final void bind(NotificationView obj, EpoxyModel epoxyModel) {
        NotificationView notificationView = (NotificationView) obj;
        // A previous model of a different class cannot be diffed, so all fields are applied in
        // full.
        if (!(epoxyModel instanceof NotificationSimpleViewModel)) {
            notificationView.setOnItemClickListener(this.onItemClickListener);
            notificationView.setOnFollowClickListener(this.onFollowClickListener);
            notificationView.setNotification(this.notification);
            return;
        }
        NotificationSimpleViewModel notificationSimpleViewModel = (NotificationSimpleViewModel) epoxyModel;
        // Each listener is re-applied only when it switches between set and unset, consistent with
        // equals.
        if ((this.onItemClickListener == null) != (notificationSimpleViewModel.onItemClickListener == null)) {
            notificationView.setOnItemClickListener(this.onItemClickListener);
        }
        if ((this.onFollowClickListener == null) != (notificationSimpleViewModel.onFollowClickListener == null)) {
            notificationView.setOnFollowClickListener(this.onFollowClickListener);
        }
        Activity2.UserActivity userActivity = this.notification;
        Activity2.UserActivity userActivity2 = notificationSimpleViewModel.notification;
        // The notification is re-applied only when the payloads differ by equals; both null counts
        // as unchanged and returns early.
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
    public final View buildView(ViewGroup viewGroup) {
        NotificationView notificationView = new NotificationView(viewGroup.getContext());
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: the row is as wide as the list and as tall as
        // its content.
        notificationView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return notificationView;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int hashCode = super.hashCode() * 28629151;
        Activity2.UserActivity userActivity = this.notification;
        // Fields are hashed in the order of equals, with 1 or 0 for each listener. For example,
        // with super hash 0, notification hash 3, the item listener set and no follow listener:
        // ((0 + 3) * 31 + 1) * 31 + 0 = 2914.
        return ((((hashCode + (userActivity != null ? userActivity.hashCode() : 0)) * 31) + (this.onItemClickListener != null ? 1 : 0)) * 31) + (this.onFollowClickListener != null ? 1 : 0);
    }

    @Override
    protected final int getDefaultLayout() {
        // Rows are built in code by buildView, so no layout resource exists.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        // Returns the whole span count it receives, so the row fills a full grid line.
        return i;
    }

    @Override
    protected final int getViewType() {
        // With 0, Epoxy derives the view type from this model class.
        return 0;
    }

    /**
     * Visibility events leave the row unchanged.
     */
    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, NotificationView obj) {
    }

    @Override
    public final void onVisibilityStateChanged(int i, NotificationView obj) {
    }

    @Override
    public final void unbind(NotificationView obj) {
        // Removes both listeners on recycle, so the view keeps no callback from this model; the
        // notification is not cleared.
        NotificationView notificationView = (NotificationView) obj;
        notificationView.setOnItemClickListener(null);
        notificationView.setOnFollowClickListener(null);
    }

    @Override
    public final String toString() {
        // Unlike its sibling models, this one also prints the follow listener.
        return "NotificationSimpleViewModel_{notification_Simple=" + this.notification + ", onItemClickListener_OnClickListener=" + this.onItemClickListener + ", onFollowClickListener_OnClickListener=" + this.onFollowClickListener + "}" + super.toString();
    }

    public final void setId(long j) {
        // Sets Epoxy's stable id, used to match the row between builds.
        super.id(j);
    }

    public final NotificationSimpleViewModel notification(Activity2.UserActivity notification) {
        // Marks the notification as assigned. onMutation lets Epoxy refuse the change once the
        // model is added.
        this.assignedFields.set(0);
        onMutation();
        this.notification = notification;
        return this;
    }

    public final Activity2.UserActivity notification() {
        // Plain read that neither marks nor mutates the model.
        return this.notification;
    }

    public final NotificationSimpleViewModel onItemClickListener(OnModelClickListener<NotificationSimpleViewModel, NotificationView> listener) {
        onMutation();
        // Null clears the item handler; otherwise a new wrapper is created on every call.
        this.onItemClickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    public final NotificationSimpleViewModel onFollowClickListener(OnModelClickListener<NotificationSimpleViewModel, NotificationView> listener) {
        onMutation();
        // Same wrapping rule as the item listener; null removes the follow action.
        this.onFollowClickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }
}
