package repository

import co.jaltavo.app.core.model.clients.OnboardingStep
import result.Result

interface ClientsRepository {
    suspend fun getOnboardingSteps(): Result<List<OnboardingStep>>
}
