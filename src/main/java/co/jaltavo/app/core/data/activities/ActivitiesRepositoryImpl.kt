package co.jaltavo.app.core.data.activities

import app.util.Result2
import app.util.failureCause
import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.domain.activities.repository.StatsRepository
import co.jaltavo.app.core.model.activities.Stats

class ActivitiesRepositoryImpl(
    private val service: ActivitiesApi,
) : BaseRepository(), StatsRepository {

    override suspend fun getStats(queryKey: String): Result2<Stats> {
        // safeApiCall wraps the service call into a Result2
        val result = safeApiCall { service.getStats(queryKey) }
        // Only a successful call is mapped; any other result passes its failure cause through
        // unchanged.
        if (result is Result2.Success) {
            return try {
                val dto = result.data
                Result2.Success(
                    Stats(
                        queueScore = dto.queueScore,
                        watchStreakCount = dto.watchStreakCount,
                    )
                )
            } catch (e: Exception) {
                // A throw while building Stats from the DTO becomes a Failure rather than
                // escaping.
                Result2.Failure(e)
            }
        }
        return Result2.Failure(result.failureCause())
    }
}
