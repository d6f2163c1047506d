/*
 * Fetches streak lists from the streaks API, for a given user ID or with no argument. Each method
 * runs the call inside the base repository's execute. A successful payload is then converted with
 * StreakListMapper. An exception thrown while mapping becomes a Failure that carries it, and any
 * other result becomes a Failure built with exceptionOf.
 */
package co.jaltavo.app.core.data.streaks

import result.Result2
import result.exceptionOf
import app.badges.StreakListMapper
import app.streaks.StreakListItem
import co.jaltavo.app.core.data.base.BaseRepository
import repository.StreaksRepository

internal class StreaksRepositoryImpl(
    private val service: StreaksApi
) : BaseRepository(), StreaksRepository {

    override suspend fun getUserStreaks(userId: String): Result2<List<StreakListItem>> {
        val response = execute {
            service.getStreaks(userId)
        }
        // Map a successful response; mapping failures and request failures both become errors
        return if (response is Result2.Success) {
            // Mapping runs outside execute, so its exceptions must be caught here.
            try {
                Result2.Success(StreakListMapper.transform(response.value))
            } catch (e: Exception) {
                Result2.Failure(e)
            }
        } else {
            Result2.Failure(exceptionOf(response))
        }
    }

    /**
     * This follows the same flow as getUserStreaks, but passes no user ID to the API.
     */
    override suspend fun getMyStreaks(): Result2<List<StreakListItem>> {
        val response = execute {
            service.getMyStreaks()
        }
        return if (response is Result2.Success) {
            try {
                Result2.Success(StreakListMapper.transform(response.value))
            } catch (e: Exception) {
                Result2.Failure(e)
            }
        } else {
            Result2.Failure(exceptionOf(response))
        }
    }
}
