package co.jaltavo.app.core.data.notifications;

import P6.f_2;
import P6.o_2;
import P6.s_2;
import P6.t_2;

import co.jaltavo.app.core.data.notifications.model.NotificationRegBody;
import co.jaltavo.app.core.data.notifications.model.NotificationReplyBody;
import co.jaltavo.app.core.data.notifications.model.NotificationsResponse;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import retrofit2.Response;

public interface NotificationsApi {

	/**
	 * limit and page_token are sent as values under those names.
	 */
	@f_2("notifications")
	public abstract Object getNotifications(@t_2("limit") int limit, @t_2("page_token") String pageToken, Continuation<? super NotificationsResponse> continuation);

    /**
     * This path and the reply path start with a slash, unlike getNotifications. Keep that in mind
     * if the base URL has a path.
     */
    @o_2("/notifications/devices")
    Object registerDevice(@P6.a_2 NotificationRegBody notificationRegBody, Continuation<? super Response<Unit>> continuation);

    @o_2("/notifications/{notificationId}/reply")
    Object replyToNotification(@s_2("notificationId") long notificationId, @P6.a_2 NotificationReplyBody notificationReplyBody, Continuation<? super Response<Unit>> continuation);
}
