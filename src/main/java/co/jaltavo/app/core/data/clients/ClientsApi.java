package co.jaltavo.app.core.data.clients;

import P6.f_2;
import P6.t_2;

import co.jaltavo.app.core.data.clients.model.OnboardingStepsResponse;

import kotlin.coroutines.Continuation;

public interface ClientsApi {
    /**
     * Suspend call; stepsVariant is sent under the name variant.
     */
    @f_2("clients/welcome/steps")
    Object getOnboardingSteps(@t_2("variant") String stepsVariant, Continuation<? super OnboardingStepsResponse> continuation);
}
