/*
 * Fetches account details through UserInfoApi and maps them into the UserInfo domain model. Any
 * API failure or mapping exception comes back as Result2.Failure. It also keeps a skin tone
 * integer in the SharedPreferences reached through UserInfoPrefs, under one fixed key.
 */
package co.jaltavo.app.core.data.userinfo

import co.jaltavo.app.core.data.base.BaseRepository
import repository.UserInfoRepository
import result.Result2
import result.exceptionOf
import app.auth.model.UserInfo

public class UserInfoRepositoryImpl(
    internal val apiService: UserInfoApi,
    private val skinToneStorage: UserInfoPrefs,
) : BaseRepository(), UserInfoRepository {

    override suspend fun getUserInfo(): Result2<UserInfo> {
        val result = execute { apiService.getUserInfo() }
        // Maps the response to the domain model; a failing mapping becomes a failed result.
        return if (result is Result2.Success) {
            try {
                val response = result.value
                Result2.Success(
                    UserInfo(
                        features = response.features,
                        emailVerified = response.emailVerified,
                    )
                )
            } catch (e: Exception) {
                Result2.Failure(e)
            }
        } else {
            // Any non-success result is rewrapped as a failure, carrying the exception that
            // exceptionOf pulls from it.
            Result2.Failure(exceptionOf(result))
        }
    }

    override fun setSkinTone(skinTone: Int) {
        // apply updates the in-memory preferences at once and writes to disk in the background. A
        // following getSkinTone therefore already sees the new value.
        skinToneStorage.prefs.prefs.edit().putInt(SKIN_STORAGE_KEY, skinTone).apply()
    }

    /**
     * Returns -1 when no value was ever saved under the key.
     */
    override fun getSkinTone(): Int = skinToneStorage.prefs.prefs.getInt(SKIN_STORAGE_KEY, -1)

    private companion object {
        private const val SKIN_STORAGE_KEY = "skinStorage"
    }
}
