/*
 * A single no-argument GET that parses the userinfo path's reply into UserInfoResponse; a non-2xx
 * status throws.
 */
package co.jaltavo.app.core.data.userinfo;

import retrofit2.http.GET;

import co.jaltavo.app.core.data.userinfo.model.UserInfoResponse;

import kotlin.coroutines.Continuation;

public interface UserInfoApi {
    @GET("protocol/openid-connect/userinfo")
    Object getUserInfo(Continuation<? super UserInfoResponse> continuation);
}
