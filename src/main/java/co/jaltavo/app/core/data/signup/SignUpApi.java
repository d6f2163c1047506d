/*
 * A single Retrofit suspend call that posts a direct sign-up body and parses the reply into
 * TokenResponse.
 */
package co.jaltavo.app.core.data.signup;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import co.jaltavo.app.core.data.signup.model.DirectSignUpBody;
import co.jaltavo.app.core.data.token.model.TokenResponse;

import kotlin.coroutines.Continuation;

public interface SignUpApi {
    /**
     * client_id is fixed in the relative URL and target_uri is appended after it. A non-2xx status
     * throws rather than returning.
     */
    @POST("direct-signup?client_id=wq-login")
    Object signUp(@Query("target_uri") String targetUri, @Body DirectSignUpBody directSignUpBody, Continuation<? super TokenResponse> continuation);
}
