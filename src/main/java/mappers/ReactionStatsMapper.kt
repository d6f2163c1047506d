/*
 * Converts API reaction statistics into the domain shape, keeping the total count and turning each
 * reaction entry into one ReactionSum.
 */
package mappers

import app.util2.Transformer
import co.jaltavo.app.core.data.comments.model.ReactionStatsDto
import co.jaltavo.app.core.model.comments.ReactionStats
import co.jaltavo.app.core.model.comments.ReactionSum

object ReactionStatsMapper : Transformer<ReactionStatsDto, ReactionStats> {
    override fun transform(input: ReactionStatsDto): ReactionStats {
        // The result has exactly one entry per input entry, so an empty input gives an empty list.
        val reactions = input.reactions.map { reactionDto ->
            ReactionSum(
                reactionId = reactionDto.reactionId,
                emoji = reactionDto.emoji,
                count = reactionDto.count
            )
        }

        return ReactionStats(
            count = input.count,
            reactions = reactions
        )
    }
}
