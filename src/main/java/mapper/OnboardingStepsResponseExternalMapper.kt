package mapper

import app.data.mapper.CountryMapper
import co.jaltavo.app.core.data.clients.model.OnboardingStepsResponse
import co.jaltavo.app.core.model.clients.OnboardingStep

/**
 * Turns the welcome-steps response into one OnboardingStep per entry, in the order received.
 */
object OnboardingStepsResponseExternalMapper {
    fun OnboardingStepsResponse.explode(): List<OnboardingStep> =
        data.map {
            OnboardingStep(
                id = it.id,
                title = it.title,
                description = it.description,
                order = it.order,
                suggestedCountry = it.suggestedCountry?.let(CountryMapper::toCountry),
            )
        }
}
