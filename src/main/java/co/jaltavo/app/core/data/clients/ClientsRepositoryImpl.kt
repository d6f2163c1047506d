/*
 * Fetches onboarding steps through the clients API and maps the response to domain OnboardingStep
 * values. The call runs inside the inherited execute wrapper, which gives a Result2. Only a
 * Success is mapped; any other result becomes a Failure built by exceptionOf.
 */
package co.jaltavo.app.core.data.clients

import co.jaltavo.app.core.data.base.BaseRepository
import mapper.OnboardingStepsResponseExternalMapper
import repository.ClientsRepository
import co.jaltavo.app.core.model.clients.OnboardingStep
import result.Result2
import result.exceptionOf

class ClientsRepositoryImpl(private val apiService: ClientsApi) :
    BaseRepository(), ClientsRepository {
    override suspend fun getOnboardingSteps(): Result2<List<OnboardingStep>> {
        val result = execute { apiService.getOnboardingSteps("onboarding4") }
        return when (result) {
            is Result2.Success -> {
                // Only the mapping step is guarded; request failures arrive as a non-success result.
                try {
                    val response = result.value
                    val res = with(OnboardingStepsResponseExternalMapper) {
                        response.explode()
                    }
                    Result2.Success(res)
                } catch (e: Exception) {
                    // An exception from explode is returned as a Failure, not thrown to callers.
                    Result2.Failure(e)
                }
            }

            else -> Result2.Failure(exceptionOf(result))
        }
    }
}
