/*
 * Sends the given time zone's ID, such as America/New_York, as the flat timeZone body field rather
 * than a Fields entry.
 */
package co.jaltavo.app.core.data.userprofile

import co.jaltavo.app.core.data.userprofile.model.UserProfileBody

import java.util.TimeZone

import retrofit2.Response

internal suspend fun UserProfileRepositoryImpl.updateTimezone(timeZone: TimeZone): Response<Unit> {
    return apiService.replaceUserProfile(
        UserProfileBody(
            timeZone = timeZone.id
        ),
        false
    )
}
