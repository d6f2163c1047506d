/*
 * Retrofit suspend endpoints for obtaining tokens: exchanging an authorization token with a named
 * issuer, a form-encoded token request, and phone-number verification, sign-in and sign-up. The
 * phone calls take client_id as a query parameter. Sign-in and sign-up share the
 * PhoneSignOnPayload body and the TokenResponse result, differing only in path.
 */
package co.jaltavo.app.core.data.token;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import co.jaltavo.app.core.data.phoneverification.model.RequestPhoneVerificationBody;
import co.jaltavo.app.core.data.token.model.GetAccessTokenFromAuthorizationResponse;
import co.jaltavo.app.core.data.token.model.GetAccessTokenFromAuthorizationTokenBody;
import co.jaltavo.app.core.data.token.model.PhoneSignOnPayload;
import co.jaltavo.app.core.data.token.model.TokenResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import retrofit2.Response;

public interface TokenApi {
    /**
     * issuer fills the path segment, so it selects which exchange endpoint is called.
     */
    @POST("direct-token/{issuer}")
    Object exchangeAuthorizationToken(@Path("issuer") String issuer, @Body GetAccessTokenFromAuthorizationTokenBody getAccessTokenFromAuthorizationTokenBody, Continuation<? super GetAccessTokenFromAuthorizationResponse> continuation);

    /**
     * Sends each map entry as an application/x-www-form-urlencoded field. Retrofit throws
     * IllegalArgumentException for a null key or value, so the map must be built without nulls.
     */
    @FormUrlEncoded
    @POST("protocol/openid-connect/token")
    Object fetchToken(@FieldMap Map<String, String> fields, Continuation<? super TokenResponse> continuation);

    /**
     * Returns Response<Unit>, so a rejected request comes back as a status to check instead of an
     * exception.
     */
    @POST("direct-phone-number/request-verification")
    Object requestPhoneVerification(@Body RequestPhoneVerificationBody requestPhoneVerificationBody, @Query("client_id") String clientId, Continuation<? super Response<Unit>> continuation);

    @POST("direct-phone-number/sign-in")
    Object signInWithPhone(@Body PhoneSignOnPayload phoneSignOnPayload, @Query("client_id") String clientId, Continuation<? super TokenResponse> continuation);

    @POST("direct-phone-number/sign-up")
    Object signUpWithPhone(@Body PhoneSignOnPayload phoneSignOnPayload, @Query("client_id") String clientId, Continuation<? super TokenResponse> continuation);
}
