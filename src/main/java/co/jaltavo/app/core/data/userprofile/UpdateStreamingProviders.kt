/*
 * Replaces the profile's streaming providers with the given list, tagged UPDATE; an empty list is
 * still sent as an UPDATE rather than a removal.
 */
package co.jaltavo.app.core.data.userprofile

import co.jaltavo.app.core.data.userprofile.model.UserProfileBody

import retrofit2.Response

internal suspend fun UserProfileRepositoryImpl.updateStreamingProviders(
    streamingServices: List<String>
): Response<Unit> {
    return apiService.replaceUserProfile(
        UserProfileBody(
            fields = UserProfileBody.Fields(
                streamProviders = UserProfileBody.StringListField(streamingServices, "UPDATE")
            )
        ),
        false
    )
}
