/*
 * Describes one notification row for an Epoxy list: it builds a NotificationItemView in code,
 * pushes the notification and five listeners onto it when bound, and clears the listeners on
 * unbind. Callers configure it through the chained setters, each of which runs Epoxy's mutation
 * check before changing a field. The notification must be set before addTo, or adding fails.
 * equals and hashCode compare the notification by value but the listeners only by whether they are
 * set, and the partial bind uses that same test to decide which setters to call again.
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

public class NotificationTitleModel extends EpoxyModel<NotificationItemView> implements GeneratedModel<NotificationItemView> {
    // Tracks which required props have been assigned
    public final BitSet assignedProps = new BitSet(6);
    /**
     * Required prop, set through notification(...), which also marks bit 0 in assignedProps.
     */
    public Activity2.FeedActivity notification;
    /**
     * Listeners are kept wrapped, or null when none is given, so equality, hashing and rebinding
     * can treat each one as simply present or absent.
     */
    public WrappedEpoxyModelClickListener onItemClickListener = null;
    public WrappedEpoxyModelClickListener onExtraActionsClickListener = null;
    public WrappedEpoxyModelClickListener onPostItemReactionsClickListener = null;
    public NotificationAction onEmojiReactionSelectedListener = null;
    public WrappedEpoxyModelClickListener onLikeCommentChangedListener = null;

    @Override
    public View buildView(ViewGroup parent) {
        NotificationItemView view = new NotificationItemView(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the parent's width and
        // wraps its content's height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void bind(NotificationItemView object, EpoxyModel<?> previousModel) {
        // Without a previous model of this type there is nothing to diff against, so every field
        // is pushed through the full bind.
        if (!(previousModel instanceof NotificationTitleModel)) {
            bind(object);
            return;
        }

        NotificationTitleModel that = (NotificationTitleModel) previousModel;
        // A listener is only re-set when it goes from set to unset or back. Swapping one non-null
        // listener for another does not call the setter.
        if ((onLikeCommentChangedListener == null) != (that.onLikeCommentChangedListener == null)) {
            object.setOnLikeCommentChangedListener(onLikeCommentChangedListener);
        }
        if ((onEmojiReactionSelectedListener == null) != (that.onEmojiReactionSelectedListener == null)) {
            // The stored NotificationAction is cast to Function1 here, so the object given to
            // onEmojiReactionSelectedListener must also be a Function1 or binding throws
            // ClassCastException.
            object.setOnEmojiReactionSelectedListener((kotlin.jvm.functions.Function1) onEmojiReactionSelectedListener);
        }
        if ((onExtraActionsClickListener == null) != (that.onExtraActionsClickListener == null)) {
            object.setOnExtraActionsClickListener(onExtraActionsClickListener);
        }
        if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
            object.setOnItemClickListener(onItemClickListener);
        }
        // The notification is diffed with equals, and two nulls count as equal; only a real change
        // calls setNotification.
        if (notification != null ? !notification.equals(that.notification) : that.notification != null) {
            object.setNotification(notification);
        }
        if ((onPostItemReactionsClickListener == null) != (that.onPostItemReactionsClickListener == null)) {
            object.setOnPostItemReactionsClickListener(onPostItemReactionsClickListener);
        }
    }

    @Override
    public void bind(final NotificationItemView object) {
        // The full bind sets all six values unconditionally, nulls included, so nothing from a row
        // previously bound to this view survives.
        object.setOnLikeCommentChangedListener(onLikeCommentChangedListener);
        object.setOnEmojiReactionSelectedListener((kotlin.jvm.functions.Function1) onEmojiReactionSelectedListener);
        object.setOnExtraActionsClickListener(onExtraActionsClickListener);
        object.setOnItemClickListener(onItemClickListener);
        object.setNotification(notification);
        object.setOnPostItemReactionsClickListener(onPostItemReactionsClickListener);
    }

    @Override
    public void handlePostBind(NotificationItemView object, int position) {
        // Runs after binding, so a setter called on this model during bind is reported with this
        // message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, NotificationItemView object, int position) {
        // Runs before binding, so a setter called after the model was added to the controller is
        // caught before the view shows it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, NotificationItemView object) {
    }

    @Override
    public void unbind(NotificationItemView object) {
        // Only the listeners are cleared. The notification stays on the view until the next bind
        // replaces it.
        object.setOnItemClickListener(null);
        object.setOnExtraActionsClickListener(null);
        object.setOnPostItemReactionsClickListener(null);
        object.setOnEmojiReactionSelectedListener(null);
        object.setOnLikeCommentChangedListener(null);
    }

    @Override
    public void onVisibilityStateChanged(int position, NotificationItemView object) {
    }

    @Override
    protected int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int value, int position, int itemCount) {
        // Returns the span count it is given, so the row takes the whole width of a grid.
        return value;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Registration and debug validation run first, so the required-prop exception is thrown
        // after super.addTo has already run.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Only bit 0 is tested. Calling notification(null) passes this check, while never calling
        // notification(...) throws.
        if (!assignedProps.get(0)) {
            throw new IllegalStateException("A value is required for setNotification");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationTitleModel)) return false;
        // Base Epoxy state must match before any field of this model is compared.
        if (!super.equals(o)) return false;

        NotificationTitleModel that = (NotificationTitleModel) o;

        if (notification != null ? !notification.equals(that.notification) : that.notification != null)
            return false;
        // Listeners count as equal whenever both are set or both are null, matching the partial
        // bind and hashCode.
        if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
            return false;
        }
        if ((onExtraActionsClickListener == null) != (that.onExtraActionsClickListener == null)) {
            return false;
        }
        if ((onPostItemReactionsClickListener == null) != (that.onPostItemReactionsClickListener == null)) {
            return false;
        }
        if ((onEmojiReactionSelectedListener == null) != (that.onEmojiReactionSelectedListener == null)) {
            return false;
        }
        return (onLikeCommentChangedListener == null) == (that.onLikeCommentChangedListener == null);
    }

    @Override
    public int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151;
        // Each later step multiplies by 31 and adds 1 for a set listener. For example, with super
        // hash 0, notification hash 0 and only onItemClickListener set, the steps give 1, 31, 961,
        // 29791 and 923521.
        result = result + (notification != null ? notification.hashCode() : 0);
        result = 31 * result + (onItemClickListener != null ? 1 : 0);
        result = 31 * result + (onExtraActionsClickListener != null ? 1 : 0);
        result = 31 * result + (onPostItemReactionsClickListener != null ? 1 : 0);
        result = 31 * result + (onEmojiReactionSelectedListener != null ? 1 : 0);
        result = 31 * result + (onLikeCommentChangedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NotificationTitleViewModel_{" +
                "notification_Title=" + notification +
                ", onItemClickListener_OnClickListener=" + onItemClickListener +
                ", onExtraActionsClickListener_OnClickListener=" + onExtraActionsClickListener +
                ", onPostItemReactionsClickListener_OnClickListener=" + onPostItemReactionsClickListener +
                ", onLikeCommentChangedListener_OnClickListener=" + onLikeCommentChangedListener +
                "}" + super.toString();
    }

    public void setModelId(long id) {
        // Forwards to Epoxy's id(long) under a name of its own.
        super.id(id);
    }

    public NotificationTitleModel notification(Activity2.FeedActivity notification) {
        // The bit is set without looking at the value, so null counts as assigned.
        assignedProps.set(0);
        // onMutation runs before each field change so Epoxy can reject edits to a model that has
        // already been added.
        onMutation();
        this.notification = notification;
        return this;
    }

    public Activity2.FeedActivity notification() {
        return notification;
    }

    public NotificationTitleModel onItemClickListener(OnModelClickListener<NotificationTitleModel, NotificationItemView> listener) {
        onMutation();
        // Null stays null instead of being wrapped, which keeps the null-based checks in equals,
        // hashCode and the partial bind meaningful.
        this.onItemClickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    public NotificationTitleModel onExtraActionsClickListener(OnModelClickListener<NotificationTitleModel, NotificationItemView> listener) {
        onMutation();
        this.onExtraActionsClickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    public NotificationTitleModel onPostItemReactionsClickListener(OnModelClickListener<NotificationTitleModel, NotificationItemView> listener) {
        onMutation();
        this.onPostItemReactionsClickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    public NotificationTitleModel onEmojiReactionSelectedListener(NotificationAction listener) {
        onMutation();
        // Stored as given, without the wrapping the other four listeners get.
        this.onEmojiReactionSelectedListener = listener;
        return this;
    }

    public NotificationTitleModel onLikeCommentChangedListener(OnModelClickListener<NotificationTitleModel, NotificationItemView> listener) {
        onMutation();
        this.onLikeCommentChangedListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }
}
