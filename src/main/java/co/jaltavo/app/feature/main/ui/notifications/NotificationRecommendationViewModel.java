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
 * Epoxy model for a CommentNotificationView built in code; the notification is required and the
 * three listeners are optional.
 */
public class NotificationRecommendationViewModel extends EpoxyModel<CommentNotificationView> implements GeneratedModel<CommentNotificationView> {
    public Activity2.DirectRecommendation notification;
    /**
     * One bit per attribute; only bit 0, tied to setNotification, is checked when the model is
     * added.
     */
    public final BitSet assignedFields = new BitSet(4);
    public X_2 onItemClickListener = null;
    public NotificationsSendActions queueStateChangeListener = null;
    public NotificationsSendActions onReplyListener = null;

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
        CommentNotificationView commentNotificationView = (CommentNotificationView) obj;
        commentNotificationView.setQueueStateChangeListener(this.queueStateChangeListener);
        commentNotificationView.setOnItemClickListener(this.onItemClickListener);
        commentNotificationView.setNotification(this.notification);
        // The reply listener is set last, after the notification; f keeps the same order.
        commentNotificationView.setOnReplyListener(this.onReplyListener);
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
        // Listeners compare by null or non-null only, matching hashCode; different non-null
        // listeners leave the models equal.
        if ((this.onItemClickListener == null) != (notificationRecommendationViewModel.onItemClickListener == null) || (this.queueStateChangeListener == null) != (notificationRecommendationViewModel.queueStateChangeListener == null)) {
            return false;
        }
        return (this.onReplyListener == null) == (notificationRecommendationViewModel.onReplyListener == null);
    }

    @Override
    public final void f(Object obj, EpoxyModel epoxyModel) {
        CommentNotificationView commentNotificationView = (CommentNotificationView) obj;
        // A previous model of another type gives no baseline, so all four attributes are bound.
        if (!(epoxyModel instanceof NotificationRecommendationViewModel)) {
            commentNotificationView.setQueueStateChangeListener(this.queueStateChangeListener);
            commentNotificationView.setOnItemClickListener(this.onItemClickListener);
            commentNotificationView.setNotification(this.notification);
            commentNotificationView.setOnReplyListener(this.onReplyListener);
            return;
        }
        NotificationRecommendationViewModel notificationRecommendationViewModel = (NotificationRecommendationViewModel) epoxyModel;
        if ((this.queueStateChangeListener == null) != (notificationRecommendationViewModel.queueStateChangeListener == null)) {
            commentNotificationView.setQueueStateChangeListener(this.queueStateChangeListener);
        }
        if ((this.onItemClickListener == null) != (notificationRecommendationViewModel.onItemClickListener == null)) {
            commentNotificationView.setOnItemClickListener(this.onItemClickListener);
        }
        Activity2.DirectRecommendation directRecommendation = this.notification;
        Activity2.DirectRecommendation directRecommendation2 = notificationRecommendationViewModel.notification;
        // No early return on an unchanged notification, because the reply listener check below
        // must still run.
        if (directRecommendation != null) {
            if (!directRecommendation.equals(directRecommendation2)) {
                commentNotificationView.setNotification(this.notification);
            }
        } else if (directRecommendation2 != null) {
            commentNotificationView.setNotification(this.notification);
        }
        // The reply listener is rebound only when it changes between set and unset.
        if ((this.onReplyListener == null) != (notificationRecommendationViewModel.onReplyListener == null)) {
            commentNotificationView.setOnReplyListener(this.onReplyListener);
        }
    }

    @Override
    public final View h(ViewGroup viewGroup) {
        CommentNotificationView commentNotificationView = new CommentNotificationView(viewGroup.getContext());
        commentNotificationView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return commentNotificationView;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int hashCode = super.hashCode() * 28629151;
        Activity2.DirectRecommendation directRecommendation = this.notification;
        // Example: super.hashCode() 1, null notification, all three listeners set gives ((28629151
        // * 31 + 1) * 31 + 1) * 31 + 1, which wraps in int to -1807453470.
        return ((((((hashCode + (directRecommendation != null ? directRecommendation.hashCode() : 0)) * 31) + (this.onItemClickListener != null ? 1 : 0)) * 31) + (this.queueStateChangeListener != null ? 1 : 0)) * 31) + (this.onReplyListener != null ? 1 : 0);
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
        // Unbind releases all three listeners; the notification is left on the view.
        CommentNotificationView commentNotificationView = (CommentNotificationView) obj;
        commentNotificationView.setOnItemClickListener(null);
        commentNotificationView.setQueueStateChangeListener(null);
        commentNotificationView.setOnReplyListener(null);
    }

    @Override
    public final String toString() {
        return "NotificationRecommendationViewModel_{notification_DirectRecommendation=" + this.notification + ", onItemClickListener_OnClickListener=" + this.onItemClickListener + "}" + super.toString();
    }

    public final void setId(long j) {
        super.l(j);
    }
}
