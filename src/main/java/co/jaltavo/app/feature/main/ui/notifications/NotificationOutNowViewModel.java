/*
 * Describes one notification row for Epoxy that shows an Activity2.OutNowActivity in a
 * MediaNotificationView built in code. The row has an optional item click listener and a
 * queue-state listener of type NotificationAction. A controller sets the required notification and
 * any listeners, then adds the model, and addTo throws if the notification was never assigned.
 * Epoxy compares models with equals and hashCode; for a changed row it calls the diff bind with
 * the previous model, so only differing fields reach the view. The queue listener reaches the view
 * as a Kotlin Function1, so any non-null value must also implement that interface.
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

public class NotificationOutNowViewModel extends EpoxyModel<MediaNotificationView> implements GeneratedModel<MediaNotificationView> {
    public Activity2.OutNowActivity notification;
    /**
     * Only bit 0, for the notification, is set by notification(...) and read by addTo.
     */
    public final BitSet assignedFields = new BitSet(3);
    public WrappedEpoxyModelClickListener onItemClickListener = null;
    /**
     * Stored as a NotificationAction and cast to Function1 whenever it is handed to the view. Null
     * means no queue callback.
     */
    public NotificationAction queueStateChangeListener = null;

    @Override
    public final void handlePostBind(MediaNotificationView obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, MediaNotificationView obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // Runs after registration, so a missing notification fails the controller's build. An
        // explicit null notification still passes.
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setNotification");
        }
    }

    @Override
    public final void bind(MediaNotificationView obj) {
        MediaNotificationView mediaNotificationView = (MediaNotificationView) obj;
        // The cast throws ClassCastException for a non-null listener that is not a Function1; null
        // passes through unchanged.
        mediaNotificationView.setQueueStateChangeListener((kotlin.jvm.functions.Function1) this.queueStateChangeListener);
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
        // Both listeners compare only by presence. Replacing one non-null listener with another
        // keeps the models equal, which also keeps the diff bind from re-applying it.
        if ((this.onItemClickListener == null) != (notificationOutNowViewModel.onItemClickListener == null)) {
            return false;
        }
        return (this.queueStateChangeListener == null) == (notificationOutNowViewModel.queueStateChangeListener == null);
    }

    @Override
    public final void bind(MediaNotificationView obj, EpoxyModel epoxyModel) {
        MediaNotificationView mediaNotificationView = (MediaNotificationView) obj;
        // A previous model of a different class offers nothing to compare, so all three fields are
        // pushed as in the full bind.
        if (!(epoxyModel instanceof NotificationOutNowViewModel)) {
            mediaNotificationView.setQueueStateChangeListener((kotlin.jvm.functions.Function1) this.queueStateChangeListener);
            mediaNotificationView.setOnItemClickListener(this.onItemClickListener);
            mediaNotificationView.setNotification(this.notification);
            return;
        }
        NotificationOutNowViewModel notificationOutNowViewModel = (NotificationOutNowViewModel) epoxyModel;
        // Each listener is re-applied only when its presence differs from the previous model,
        // matching the rule in equals.
        if ((this.queueStateChangeListener == null) != (notificationOutNowViewModel.queueStateChangeListener == null)) {
            mediaNotificationView.setQueueStateChangeListener((kotlin.jvm.functions.Function1) this.queueStateChangeListener);
        }
        if ((this.onItemClickListener == null) != (notificationOutNowViewModel.onItemClickListener == null)) {
            mediaNotificationView.setOnItemClickListener(this.onItemClickListener);
        }
        Activity2.OutNowActivity outNowActivity = this.notification;
        Activity2.OutNowActivity outNowActivity2 = notificationOutNowViewModel.notification;
        // The early returns end the method, so the notification comparison must stay the last
        // step. A listener check placed after it would be skipped whenever the notifications
        // match. Two nulls count as unchanged.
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
    public final View buildView(ViewGroup viewGroup) {
        MediaNotificationView mediaNotificationView = new MediaNotificationView(viewGroup.getContext());
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, height from content.
        mediaNotificationView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return mediaNotificationView;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int hashCode = super.hashCode() * 28629151;
        Activity2.OutNowActivity outNowActivity = this.notification;
        // One 31-weighted term per field follows the shifted base. For example, with super hash 0,
        // notification hash 2, the click listener set and no queue listener: ((0 + 2) * 31 + 1) *
        // 31 + 0 = 1953.
        return ((((hashCode + (outNowActivity != null ? outNowActivity.hashCode() : 0)) * 31) + (this.onItemClickListener != null ? 1 : 0)) * 31) + (this.queueStateChangeListener != null ? 1 : 0);
    }

    @Override
    protected final int getDefaultLayout() {
        // Rows are built only in buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        // Returns the full span count it receives, so the row takes a whole line of a grid.
        return i;
    }

    @Override
    protected final int getViewType() {
        // With 0, Epoxy picks the view type from the model class.
        return 0;
    }

    /**
     * Visibility events have no effect on this row, and neither callback reaches the view.
     */
    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MediaNotificationView obj) {
    }

    @Override
    public final void onVisibilityStateChanged(int i, MediaNotificationView obj) {
    }

    @Override
    public final void unbind(MediaNotificationView obj) {
        // Clears both listeners that bind set, leaving the notification on the view. A recycled
        // view then holds no callback from this model.
        MediaNotificationView mediaNotificationView = (MediaNotificationView) obj;
        mediaNotificationView.setOnItemClickListener(null);
        mediaNotificationView.setQueueStateChangeListener(null);
    }

    @Override
    public final String toString() {
        // Lists the notification and click listener only; the queue listener is not printed.
        return "NotificationOutNowViewModel_{notification_OutNow=" + this.notification + ", onItemClickListener_OnClickListener=" + this.onItemClickListener + "}" + super.toString();
    }

    public final void setId(long j) {
        // Sets Epoxy's stable id, which is used to match this row between builds.
        super.id(j);
    }

    public final NotificationOutNowViewModel notification(Activity2.OutNowActivity notification) {
        // The bit is set before onMutation runs. Epoxy can reject the mutation if the model is
        // already added to a controller.
        this.assignedFields.set(0);
        onMutation();
        this.notification = notification;
        return this;
    }

    /**
     * Plain read of the field. Unlike the setter, it does not call onMutation.
     */
    public final Activity2.OutNowActivity notification() {
        return this.notification;
    }

    public final NotificationOutNowViewModel onItemClickListener(OnModelClickListener<NotificationOutNowViewModel, MediaNotificationView> listener) {
        onMutation();
        // Null clears the handler; otherwise a new WrappedEpoxyModelClickListener is built on each
        // call.
        this.onItemClickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    public final NotificationOutNowViewModel queueStateChangeListener(NotificationAction listener) {
        // Stored as given without wrapping, unlike the click listener. The bind methods later cast
        // it to Function1.
        onMutation();
        this.queueStateChangeListener = listener;
        return this;
    }
}
