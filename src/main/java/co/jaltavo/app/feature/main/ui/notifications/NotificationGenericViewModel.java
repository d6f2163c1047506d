/*
 * Describes one notification row for the Epoxy RecyclerView library: it holds an Activity2.Generic
 * and an optional click listener, builds a TextNotificationView in code, and copies its fields
 * into that view when bound. A controller chains notification(...) and, if needed,
 * onItemClickListener(...), then adds the model, and addTo rejects a model whose notification was
 * never assigned. Epoxy compares old and new models with equals and hashCode. For a changed row it
 * calls the two-argument bind with the previous model, so only differing fields reach the view.
 * The pre- and post-bind hooks make Epoxy fail if the model is mutated after being added.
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

public class NotificationGenericViewModel extends EpoxyModel<TextNotificationView> implements GeneratedModel<TextNotificationView> {
    /**
     * The payload shown by the row. It may be null, because addTo only checks that
     * notification(...) was called, not what it was given.
     */
    public Activity2.Generic notification;
    /**
     * Only bit 0 is used in this class: notification(...) sets it and addTo reads it.
     */
    public final BitSet assignedFields = new BitSet(2);
    /**
     * Null means the row has no click handler. A non-null value is always a wrapper built in
     * onItemClickListener(...).
     */
    public WrappedEpoxyModelClickListener onItemClickListener = null;

    @Override
    public final void handlePostBind(TextNotificationView obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, TextNotificationView obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // The check runs after the model is already registered with the controller, so a missing
        // notification makes the whole build throw IllegalStateException. Calling
        // notification(null) still counts as assigned.
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setNotification");
        }
    }

    @Override
    public final void bind(TextNotificationView obj) {
        TextNotificationView textNotificationView = (TextNotificationView) obj;
        textNotificationView.setOnItemClickListener(this.onItemClickListener);
        textNotificationView.setNotification(this.notification);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NotificationGenericViewModel) || !super.equals(obj)) {
            return false;
        }
        NotificationGenericViewModel notificationGenericViewModel = (NotificationGenericViewModel) obj;
        Activity2.Generic genericActivity = this.notification;
        if (genericActivity == null ? notificationGenericViewModel.notification != null : !genericActivity.equals(notificationGenericViewModel.notification)) {
            return false;
        }
        // Listeners count only by whether they are set, not by identity. A rebuilt model with a
        // fresh wrapper around an equivalent listener therefore stays equal to the previous one.
        return (this.onItemClickListener == null) == (notificationGenericViewModel.onItemClickListener == null);
    }

    @Override
    public final void bind(TextNotificationView obj, EpoxyModel epoxyModel) {
        TextNotificationView textNotificationView = (TextNotificationView) obj;
        // A previous model of another class has nothing comparable, so every field is applied as
        // in the full bind.
        if (!(epoxyModel instanceof NotificationGenericViewModel)) {
            textNotificationView.setOnItemClickListener(this.onItemClickListener);
            textNotificationView.setNotification(this.notification);
            return;
        }
        NotificationGenericViewModel notificationGenericViewModel = (NotificationGenericViewModel) epoxyModel;
        // Follows equals: the listener is re-applied only when it changes between set and unset. A
        // swap between two non-null listeners leaves the view's existing one in place.
        if ((this.onItemClickListener == null) != (notificationGenericViewModel.onItemClickListener == null)) {
            textNotificationView.setOnItemClickListener(this.onItemClickListener);
        }
        Activity2.Generic genericActivity = this.notification;
        Activity2.Generic genericActivity2 = notificationGenericViewModel.notification;
        // The notification is re-applied only when the two payloads differ by equals, with two
        // nulls treated as equal. For example, when both are null the method returns without
        // touching the view.
        if (genericActivity != null) {
            if (genericActivity.equals(genericActivity2)) {
                return;
            }
        } else if (genericActivity2 == null) {
            return;
        }
        textNotificationView.setNotification(this.notification);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        TextNotificationView textNotificationView = new TextNotificationView(viewGroup.getContext());
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so each row spans the list's width and takes
        // its content's height.
        textNotificationView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return textNotificationView;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int hashCode = super.hashCode() * 28629151;
        // Fields are folded in the same order as equals, with 1 or 0 for listener presence so that
        // hash and equals agree. For example, with super hash 1, notification hash 5 and a
        // listener set, the result is (28629151 + 5) * 31 + 1 = 887503837; larger values wrap
        // around on int overflow.
        Activity2.Generic genericActivity = this.notification;
        return ((hashCode + (genericActivity != null ? genericActivity.hashCode() : 0)) * 31) + (this.onItemClickListener != null ? 1 : 0);
    }

    /**
     * Views come only from buildView, so a request for a layout resource is an error.
     */
    @Override
    protected final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        // Returns the total span count it is given, so the row fills a whole line of a grid.
        return i;
    }

    @Override
    protected final int getViewType() {
        // With 0, Epoxy derives the view type from the model class instead of from a layout.
        return 0;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TextNotificationView obj) {
    }

    @Override
    public final void onVisibilityStateChanged(int i, TextNotificationView obj) {
    }

    /**
     * Drops the click listener when the view is recycled, so the view no longer holds this model's
     * callback; the notification stays on the view.
     */
    @Override
    public final void unbind(TextNotificationView obj) {
        ((TextNotificationView) obj).setOnItemClickListener(null);
    }

    @Override
    public final String toString() {
        return "NotificationGenericViewModel_{notification_Generic=" + this.notification + ", onItemClickListener_OnClickListener=" + this.onItemClickListener + "}" + super.toString();
    }

    public final void setId(long j) {
        // Delegates to Epoxy's id(long), which sets the stable id Epoxy uses to match rows across
        // builds.
        super.id(j);
    }

    public final NotificationGenericViewModel notification(Activity2.Generic notification) {
        // Marks the field as assigned. onMutation lets Epoxy reject a change to a model that is
        // already added to a controller.
        this.assignedFields.set(0);
        onMutation();
        this.notification = notification;
        return this;
    }

    public final NotificationGenericViewModel onItemClickListener(OnModelClickListener<NotificationGenericViewModel, TextNotificationView> listener) {
        onMutation();
        // Null clears the handler; any other listener gets a new WrappedEpoxyModelClickListener
        // that adapts it to the view.
        this.onItemClickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }
}
