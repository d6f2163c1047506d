/*
 * Serializable onboarding steps response: a data list of steps, where suggestedCountry may be
 * absent and then defaults to null.
 */
package co.jaltavo.app.core.data.clients.model

import co.jaltavo.app.core.data.common.model.CountryResponse
import kotlinx.serialization.Serializable

@Serializable
data class OnboardingStepsResponse(val data: List<Data>) {
    @Serializable
    data class Data(
        val id: Int,
        val title: String,
        val description: String,
        val order: Int,
        val suggestedCountry: CountryResponse? = null
    )
}
