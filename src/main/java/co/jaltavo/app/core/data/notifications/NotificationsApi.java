/*
 * Retrofit endpoints for notifications: fetching pages of notifications, registering the device,
 * and replying to a single notification. Registering and replying return Response<Unit>, so only
 * the status matters to the caller.
 */
package co.jaltavo.app.core.data.notifications;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Body;

import co.jaltavo.app.core.data.notifications.model.NotificationRegBody;
import co.jaltavo.app.core.data.notifications.model.NotificationReplyBody;
import co.jaltavo.app.core.data.notifications.model.NotificationsResponse;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import retrofit2.Response;

public interface NotificationsApi {

	/**
	 * Paging is driven by page_token; a null token is left out of the query by Retrofit.
	 */
	@GET("notifications")
	public abstract Object getNotifications(@Query("limit") int limit, @Query("page_token") String pageToken, Continuation<? super NotificationsResponse> continuation);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, unlike the relative "notifications" path above.
     */
    @POST("/notifications/devices")
    Object registerDevice(@Body NotificationRegBody notificationRegBody, Continuation<? super Response<Unit>> continuation);

    @POST("/notifications/{notificationId}/reply")
    Object replyToNotification(@Path("notificationId") long notificationId, @Body NotificationReplyBody notificationReplyBody, Continuation<? super Response<Unit>> continuation);
}
