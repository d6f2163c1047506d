/*
 * Retrofit endpoint that loads the welcome onboarding steps, sending stepsVariant as the variant
 * query parameter.
 */
package co.jaltavo.app.core.data.clients;

import retrofit2.http.GET;
import retrofit2.http.Query;

import co.jaltavo.app.core.data.clients.model.OnboardingStepsResponse;

import kotlin.coroutines.Continuation;

public interface ClientsApi {
    @GET("clients/welcome/steps")
    Object getOnboardingSteps(@Query("variant") String stepsVariant, Continuation<? super OnboardingStepsResponse> continuation);
}
