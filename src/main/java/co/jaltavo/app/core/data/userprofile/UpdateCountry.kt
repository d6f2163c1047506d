/*
 * Sets only the profile's country, wrapping the country code through ProfileFieldFactory.toField,
 * and returns the raw retrofit Response so callers check its status themselves.
 */
package co.jaltavo.app.core.data.userprofile

import co.jaltavo.app.core.data.userprofile.model.UserProfileBody
import co.jaltavo.app.core.model.common.Country

import app.mapping.ProfileFieldFactory

import retrofit2.Response

internal suspend fun UserProfileRepositoryImpl.updateCountry(country: Country): Response<Unit> {
    return apiService.replaceUserProfile(
        UserProfileBody(
            fields = UserProfileBody.Fields(
                country = ProfileFieldFactory.toField(country.code)
            )
        ),
        false
    )
}
