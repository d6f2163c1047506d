/*
 * Describes one notification row for Epoxy that shows an Activity2.DirectRecommendation in a
 * CommentNotificationView built in code. Besides an optional item click listener, it carries two
 * NotificationsSendActions listeners, one for queue state and one for replies, and both reach the
 * view cast to Kotlin Function1. A controller sets the required notification and any listeners,
 * then adds the model. Epoxy diffs models through equals and hashCode; for a changed row it calls
 * the diff bind with the previous model, which updates each field only when it differs. Unlike a
 * plain early-return diff, that bind keeps going after the notification comparison so the reply
 * listener is still checked.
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

public class NotificationRecommendationViewModel extends EpoxyModel<CommentNotificationView> implements GeneratedModel<CommentNotificationView> {
    public Activity2.DirectRecommendation notification;
    /**
     * Only bit 0, for the notification, is ever set or read here.
     */
    public final BitSet assignedFields = new BitSet(4);
    public WrappedEpoxyModelClickListener onItemClickListener = null;
    /**
     * Both NotificationsSendActions fields are handed to the view through a Function1 cast, so a
     * non-null value must implement Function1. Null means the callback is absent.
     */
    public NotificationsSendActions queueStateChangeListener = null;
    public NotificationsSendActions onReplyListener = null;

    @Override
    public final void handlePostBind(CommentNotificationView obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, CommentNotificationView obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // The check runs after registration, so a model without notification(...) fails the
        // controller's build. Passing null still satisfies it.
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setNotification");
        }
    }

    @Override
    public final void bind(CommentNotificationView obj) {
        CommentNotificationView commentNotificationView = (CommentNotificationView) obj;
        // The cast throws ClassCastException for a non-null listener that is not a Function1; null
        // passes straight through.
        commentNotificationView.setQueueStateChangeListener((kotlin.jvm.functions.Function1) this.queueStateChangeListener);
        commentNotificationView.setOnItemClickListener(this.onItemClickListener);
        commentNotificationView.setNotification(this.notification);
        // The reply listener is applied after the notification, and the diff bind keeps the same
        // order.
        commentNotificationView.setOnReplyListener((kotlin.jvm.functions.Function1) this.onReplyListener);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NotificationRecommendationViewModel)) {
            return false;
        }
        NotificationRecommendationViewModel notificationRecommendationViewModel = (NotificationRecommendationViewModel) obj;
        if (!super.equals(obj)) {
            return false;
        }
        Activity2.DirectRecommendation directRecommendation = this.notification;
        if (directRecommendation == null ? notificationRecommendationViewModel.notification != null : !directRecommendation.equals(notificationRecommendationViewModel.notification)) {
            return false;
        }
        // The click and queue listeners are compared only by presence, in one test. A mismatch in
        // either one makes the models unequal.
        if ((this.onItemClickListener == null) != (notificationRecommendationViewModel.onItemClickListener == null) || (this.queueStateChangeListener == null) != (notificationRecommendationViewModel.queueStateChangeListener == null)) {
            return false;
        }
        // The reply listener likewise counts only by presence, so swapping one non-null reply
        // handler for another leaves the models equal.
        return (this.onReplyListener == null) == (notificationRecommendationViewModel.onReplyListener == null);
    }

    @Override
    public final void bind(CommentNotificationView obj, EpoxyModel epoxyModel) {
        CommentNotificationView commentNotificationView = (CommentNotificationView) obj;
        // A previous model of another class cannot be diffed, so all four fields are applied as in
        // the full bind.
        if (!(epoxyModel instanceof NotificationRecommendationViewModel)) {
            commentNotificationView.setQueueStateChangeListener((kotlin.jvm.functions.Function1) this.queueStateChangeListener);
            commentNotificationView.setOnItemClickListener(this.onItemClickListener);
            commentNotificationView.setNotification(this.notification);
            commentNotificationView.setOnReplyListener((kotlin.jvm.functions.Function1) this.onReplyListener);
            return;
        }
        NotificationRecommendationViewModel notificationRecommendationViewModel = (NotificationRecommendationViewModel) epoxyModel;
        // Each listener is re-applied only when its presence flips, mirroring equals.
        if ((this.queueStateChangeListener == null) != (notificationRecommendationViewModel.queueStateChangeListener == null)) {
            commentNotificationView.setQueueStateChangeListener((kotlin.jvm.functions.Function1) this.queueStateChangeListener);
        }
        if ((this.onItemClickListener == null) != (notificationRecommendationViewModel.onItemClickListener == null)) {
            commentNotificationView.setOnItemClickListener(this.onItemClickListener);
        }
        Activity2.DirectRecommendation directRecommendation = this.notification;
        Activity2.DirectRecommendation directRecommendation2 = notificationRecommendationViewModel.notification;
        // This branch falls through instead of returning, so the reply-listener check below always
        // runs. For example, equal notifications plus a newly added reply listener update only the
        // reply listener. Two null notifications count as equal.
        if (directRecommendation != null) {
            if (!directRecommendation.equals(directRecommendation2)) {
                commentNotificationView.setNotification(this.notification);
            }
        } else if (directRecommendation2 != null) {
            commentNotificationView.setNotification(this.notification);
        }
        // The reply listener is pushed only when its presence differs from the previous model's.
        if ((this.onReplyListener == null) != (notificationRecommendationViewModel.onReplyListener == null)) {
            commentNotificationView.setOnReplyListener((kotlin.jvm.functions.Function1) this.onReplyListener);
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        CommentNotificationView commentNotificationView = new CommentNotificationView(viewGroup.getContext());
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the row fills the list's width.
        commentNotificationView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return commentNotificationView;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int hashCode = super.hashCode() * 28629151;
        Activity2.DirectRecommendation directRecommendation = this.notification;
        // Each listener adds 1 or 0 after a multiply by 31, in the order of equals. For example,
        // with super hash 0, notification hash 0 and all three listeners set: ((0 * 31 + 1) * 31 +
        // 1) * 31 + 1 = 993.
        return ((((((hashCode + (directRecommendation != null ? directRecommendation.hashCode() : 0)) * 31) + (this.onItemClickListener != null ? 1 : 0)) * 31) + (this.queueStateChangeListener != null ? 1 : 0)) * 31) + (this.onReplyListener != null ? 1 : 0);
    }

    @Override
    protected final int getDefaultLayout() {
        // The view comes from buildView, so a layout resource is never available.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        // Returns the total span count, so the row covers a full grid line.
        return i;
    }

    @Override
    protected final int getViewType() {
        // With 0, Epoxy falls back to a view type derived from this model class.
        return 0;
    }

    /**
     * Neither visibility callback changes the row.
     */
    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CommentNotificationView obj) {
    }

    @Override
    public final void onVisibilityStateChanged(int i, CommentNotificationView obj) {
    }

    @Override
    public final void unbind(CommentNotificationView obj) {
        // Clears all three listeners on recycle and leaves the notification on the view.
        CommentNotificationView commentNotificationView = (CommentNotificationView) obj;
        commentNotificationView.setOnItemClickListener(null);
        commentNotificationView.setQueueStateChangeListener(null);
        commentNotificationView.setOnReplyListener(null);
    }

    @Override
    public final String toString() {
        // Prints only the notification and click listener; the two NotificationsSendActions
        // listeners are left out.
        return "NotificationRecommendationViewModel_{notification_DirectRecommendation=" + this.notification + ", onItemClickListener_OnClickListener=" + this.onItemClickListener + "}" + super.toString();
    }

    public final void setId(long j) {
        // Sets Epoxy's stable id for matching this row across builds.
        super.id(j);
    }

    public final NotificationRecommendationViewModel notification(Activity2.DirectRecommendation notification) {
        // The assigned bit is set before onMutation, so the addTo check passes even for a null
        // notification.
        this.assignedFields.set(0);
        onMutation();
        this.notification = notification;
        return this;
    }

    public final Activity2.DirectRecommendation notification() {
        // Plain read with no mutation check.
        return this.notification;
    }

    public final NotificationRecommendationViewModel onItemClickListener(OnModelClickListener<NotificationRecommendationViewModel, CommentNotificationView> listener) {
        onMutation();
        // Null clears the handler; otherwise each call wraps the listener in a new
        // WrappedEpoxyModelClickListener.
        this.onItemClickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    public final NotificationRecommendationViewModel queueStateChangeListener(NotificationsSendActions listener) {
        // Stored unwrapped. onMutation runs before the assignment, so a rejected mutation leaves
        // the old value in place.
        onMutation();
        this.queueStateChangeListener = listener;
        return this;
    }

    public final NotificationRecommendationViewModel onReplyListener(NotificationsSendActions listener) {
        // Stored unwrapped like the queue listener and later cast to Function1 on bind.
        onMutation();
        this.onReplyListener = listener;
        return this;
    }
}
