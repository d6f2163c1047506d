/*
 * Serializable wrapper whose single profilePicture field nests one url string a level down.
 */
package co.jaltavo.app.core.data.userprofile.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfilePhotoRandomizerResponse(
    val profilePicture: ProfilePicture,
) {
    @Serializable
    data class ProfilePicture(
        val url: String,
    )
}
