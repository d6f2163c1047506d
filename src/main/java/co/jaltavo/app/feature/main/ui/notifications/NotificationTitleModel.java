package co.jaltavo.app.feature.main.ui.notifications;

import android.view.View;
import android.view.ViewGroup;

import app.activity.Activity2;
import com.airbnb.epoxy.B_2;
import com.airbnb.epoxy.X_2;
import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.u_2;

import java.util.BitSet;

/**
 * Binds one Activity2.FeedActivity and five optional listeners to a NotificationItemView built in
 * code. Equality, hashing and partial rebinds count each listener only by whether it is set.
 */
public class NotificationTitleModel extends u_2<NotificationItemView> implements B_2<NotificationItemView> {
    // Tracks which required props have been assigned
    public final BitSet assignedProps = new BitSet(6);
    public Activity2.FeedActivity notification;
    public X_2 onItemClickListener = null;
    public X_2 onExtraActionsClickListener = null;
    public X_2 onPostItemReactionsClickListener = null;
    public NotificationAction onEmojiReactionSelectedListener = null;
    public X_2 onLikeCommentChangedListener = null;

    @Override
    public View h(ViewGroup parent) {
        NotificationItemView view = new NotificationItemView(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row spans the parent's width and
        // takes its content's height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void f(Object boundView, u_2 previousModel) {
        NotificationItemView object = (NotificationItemView) boundView;
        // A previous model of another type gives nothing to compare against, so every prop is set
        // through e.
        if (!(previousModel instanceof NotificationTitleModel)) {
            e(object);
            return;
        }

        NotificationTitleModel that = (NotificationTitleModel) previousModel;
        // Listeners are compared by null-ness only. Replacing one non-null listener with another
        // is not pushed to the view here.
        if ((onLikeCommentChangedListener == null) != (that.onLikeCommentChangedListener == null)) {
            object.setOnLikeCommentChangedListener(onLikeCommentChangedListener);
        }
        if ((onEmojiReactionSelectedListener == null) != (that.onEmojiReactionSelectedListener == null)) {
            object.setOnEmojiReactionSelectedListener(onEmojiReactionSelectedListener);
        }
        if ((onExtraActionsClickListener == null) != (that.onExtraActionsClickListener == null)) {
            object.setOnExtraActionsClickListener(onExtraActionsClickListener);
        }
        if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
            object.setOnItemClickListener(onItemClickListener);
        }
        // This equality check is null-safe: two null notifications count as unchanged, and a null
        // on one side counts as changed.
        if (notification != null ? !notification.equals(that.notification) : that.notification != null) {
            object.setNotification(notification);
        }
        if ((onPostItemReactionsClickListener == null) != (that.onPostItemReactionsClickListener == null)) {
            object.setOnPostItemReactionsClickListener(onPostItemReactionsClickListener);
        }
    }

    @Override
    public void e(final NotificationItemView object) {
        object.setOnLikeCommentChangedListener(onLikeCommentChangedListener);
        object.setOnEmojiReactionSelectedListener(onEmojiReactionSelectedListener);
        object.setOnExtraActionsClickListener(onExtraActionsClickListener);
        object.setOnItemClickListener(onItemClickListener);
        object.setNotification(notification);
        object.setOnPostItemReactionsClickListener(onPostItemReactionsClickListener);
    }

    @Override
    public void a(int position, Object object) {
        u(position, "The model was changed during the bind call.");
    }

    @Override
    public void b(int position, Object object) {
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void r(Object object) {
    }

    @Override
    public void t(Object boundView) {
        // Only the listeners are cleared. The notification stays on the view until the next bind.
        NotificationItemView object = (NotificationItemView) boundView;
        object.setOnItemClickListener(null);
        object.setOnExtraActionsClickListener(null);
        object.setOnPostItemReactionsClickListener(null);
        object.setOnEmojiReactionSelectedListener(null);
        object.setOnLikeCommentChangedListener(null);
    }

    @Override
    public void s(int position, Object object) {
    }

    @Override
    public int i() {
        // The view is created by h, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int j(int value) {
        return value;
    }

    @Override
    public int k() {
        return 0;
    }

    @Override
    public void c(o_2 controller) {
        controller.addInternal(this);
        d(controller);
        // This check runs after the model has been added to the controller and after d has run.
        if (!assignedProps.get(0)) {
            throw new IllegalStateException("A value is required for setNotification");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationTitleModel)) return false;
        if (!super.equals(o)) return false;

        NotificationTitleModel that = (NotificationTitleModel) o;

        if (notification != null ? !notification.equals(that.notification) : that.notification != null)
            return false;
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
        // The super hash is scaled by 31^5 here and by 31^5 again through the five steps below, so
        // it ends up times 31^10, wrapping on int overflow. The notification hash ends up times
        // 31^5.
        result = result + (notification != null ? notification.hashCode() : 0);
        // Each listener adds only 1 or 0, so the hash ignores listener identity, just as equals
        // does.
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
        super.l(id);
    }
}
