/*
 * Streak lists, either for a user id or for the current account, each as a Result2.
 */
package repository

import app.streaks.StreakListItem
import result.Result2

interface StreaksRepository {
    suspend fun getUserStreaks(userId: String): Result2<List<StreakListItem>>

    suspend fun getMyStreaks(): Result2<List<StreakListItem>>
}
