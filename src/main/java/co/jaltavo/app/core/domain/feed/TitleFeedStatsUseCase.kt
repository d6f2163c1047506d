/*
 * Fetches title feed stats for a user and trims the watched reaction list before returning it. A
 * repository failure is returned as a Failure built from exceptionOf.
 */
package co.jaltavo.app.core.domain.feed

import co.jaltavo.app.core.model.feed.FeedStats
import co.jaltavo.app.core.model.titles.WatchedReactionGroup
import app.feed2.FeedApi as FeedRepository
import result.Result2 as Result
import result.exceptionOf

class TitleFeedStatsUseCase(
    private val repository: FeedRepository
) {
    suspend operator fun invoke(userId: String): Result<FeedStats> {
        return when (val result = repository.titleFeedStats(userId)) {
            is Result.Success -> try {
                // Drops WITH_REVIEW entries and every group whose count is not above zero, except
                // ALL, which is kept even at zero; a null list stays null. Example: ALL 0, LOVE 3,
                // MEH 0 gives ALL 0, LOVE 3.
                val data = result.value.run {
                    copy(
                        watchedReactions = watchedReactions
                            ?.filter { it.reaction != WatchedReactionGroup.WITH_REVIEW }
                            ?.filter { it.reactionCount > 0 || it.reaction == WatchedReactionGroup.ALL }
                    )
                }
                Result.Success(data)
            } catch (e: Exception) {
                Result.Failure(e)
            }

            else -> Result.Failure(result.exceptionOf())
        }
    }
}
