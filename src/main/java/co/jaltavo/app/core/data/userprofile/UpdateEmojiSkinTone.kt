/*
 * Sends a profile update holding only the emoji skin tone, always tagged UPDATE; the integer is
 * forwarded unchecked and this path never removes it.
 */
package co.jaltavo.app.core.data.userprofile

import co.jaltavo.app.core.data.userprofile.model.UserProfileBody

import retrofit2.Response

internal suspend fun UserProfileRepositoryImpl.updateEmojiSkinTone(skinTone: Int): Response<Unit> {
    return apiService.replaceUserProfile(
        UserProfileBody(
            fields = UserProfileBody.Fields(
                emojiSkinTone = UserProfileBody.IntField(
                    skinTone,
                    "UPDATE"
                )
            )
        ),
        false
    )
}
