package repository

import app.auth.model.UserInfo
import result.Result

interface UserInfoRepository {
    suspend fun getUserInfo(): Result<UserInfo>

    fun setSkinTone(skinTone: Int)

    fun getSkinTone(): Int
}
