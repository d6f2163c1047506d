package co.jaltavo.app.core.data.clients

import co.jaltavo.app.core.data.base.BaseRepository
import mapper.OnboardingStepsResponseExternalMapper
import repository.ClientsRepository
import co.jaltavo.app.core.model.clients.OnboardingStep
import result.Result
import result.Result2
import result.exceptionOf

class ClientsRepositoryImpl(private val apiService: ClientsApi) :
    BaseRepository(), ClientsRepository {
    override suspend fun getOnboardingSteps(): Result<List<OnboardingStep>> {
        val result = execute { apiService.getOnboardingSteps("onboarding4") }
        return when (result) {
            is Result2.Success -> {
                // Only the mapping step is guarded; request failures arrive as a non-success result.
                try {
                    val response = result.value
                    val res = with(OnboardingStepsResponseExternalMapper) {
                        response.explode()
                    }
                    Result.Success(res)
                } catch (e: Exception) {
                    Result.Failure(e)
                }
            }

            else -> Result.Failure(exceptionOf(result))
        }
    }
}
