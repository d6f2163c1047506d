/*
 * Supplies the welcome steps as a Result2, so callers handle failure without catching.
 */
package repository

import co.jaltavo.app.core.model.clients.OnboardingStep
import result.Result2

interface ClientsRepository {
    suspend fun getOnboardingSteps(): Result2<List<OnboardingStep>>
}
