/*
 * Copies a FeedReactionDto into a FeedReactionStub field for field, with no defaults, parsing or
 * derived values.
 */
package co.jaltavo.app.core.data.notifications.mapper

import app.activity.FeedReactionStub
import app.util2.Transformer
import co.jaltavo.app.core.data.notifications.model.FeedReactionDto

internal object FeedReactionMapper : Transformer<FeedReactionDto, FeedReactionStub> {

    /**
     * transform only forwards to map, so both entry points give the same result.
     */
    override fun transform(input: FeedReactionDto): FeedReactionStub = map(input)

    @JvmStatic
    fun map(input: FeedReactionDto): FeedReactionStub {
        return FeedReactionStub(
            id = input.id,
            reactionId = input.reactionId,
            emoji = input.emoji,
            count = input.count,
            enabled = input.enabled,
            timestamp = input.timestamp,
        )
    }
}
