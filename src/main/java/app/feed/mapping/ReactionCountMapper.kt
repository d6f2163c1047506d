/*
 * Flattens reaction stats into detail rows, each tagged with the post id. The first row holds the
 * total with a null reaction. Then comes one row per reaction with a positive count, in input
 * order. For example, total 5 with FIRE 3, JOY 0 and EYES 2 gives rows for total 5, FIRE 3 and
 * EYES 2.
 */
package app.feed.mapping

import co.jaltavo.app.core.model.comments.ReactionStats
import app.postitem.PostReactionsDetail

object ReactionCountMapper {

    fun buildReactionSums(
        input: ReactionStats,
        originPostId: Long,
    ): List<PostReactionsDetail> {
        val total = input.count
        if (total == 0) return emptyList()

        val list = arrayListOf<PostReactionsDetail>()
        list.add(
            PostReactionsDetail(
                originPostId,
                null,
                total,
            )
        )
        list.addAll(
            input.reactions
                .asSequence()
                .filter { it.count > 0 }
                .map { reaction ->
                    PostReactionsDetail(
                        originPostId,
                        ReactionKeyParser.fromKey(reaction.reactionId),
                        reaction.count,
                    )
                }
                .toList(),
        )
        return list
    }
}
