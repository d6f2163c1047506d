/*
 * User info comes back as a Result2, and the skin tone is read and written synchronously as an
 * Int.
 */
package repository

import app.auth.model.UserInfo
import result.Result2

interface UserInfoRepository {
    suspend fun getUserInfo(): Result2<UserInfo>

    fun setSkinTone(skinTone: Int)

    fun getSkinTone(): Int
}
