/*
 * Declares a Retrofit POST that sends a VerifyEmailBody as the request body; the Continuation
 * receives a Response of Unit, so callers can check only status and headers.
 */
package co.jaltavo.app.core.data.verifyemail;

import retrofit2.http.Body;
import retrofit2.http.POST;

import co.jaltavo.app.core.data.verifyemail.model.VerifyEmailBody;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface VerifyEmailApi {
    @POST("direct-signup/verify-email")
    Object verifyEmail(@Body VerifyEmailBody verifyEmailBody, Continuation<? super Response<Unit>> continuation);
}
