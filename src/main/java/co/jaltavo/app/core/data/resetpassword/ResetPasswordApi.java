/*
 * Retrofit suspend endpoints for the password-reset flow. One requests the reset email, using
 * query parameters and a body; the other posts the reset itself.
 */
package co.jaltavo.app.core.data.resetpassword;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import co.jaltavo.app.core.data.resetpassword.model.ResetPasswordBody;
import co.jaltavo.app.core.data.resetpassword.model.SendResetPasswordEmailBody;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import retrofit2.Response;

public interface ResetPasswordApi {
    /**
     * Returns Response<Unit>, so a non-2xx status comes back in the response rather than being
     * thrown, and callers must check isSuccessful.
     */
    @POST("direct-credentials/password-reset")
    Object resetPassword(@Body ResetPasswordBody body, Continuation<? super Response<Unit>> continuation);

    /**
     * Uses PUT. A null clientId or targetUri is left out of the URL by Retrofit.
     */
    @PUT("direct-credentials/password-reset-email")
    Object requestPasswordReset(@Query("client_id") String clientId, @Query("target_uri") String targetUri, @Body SendResetPasswordEmailBody body, Continuation<? super Response<Unit>> continuation);
}
