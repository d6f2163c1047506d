/*
 * Turns a feed DTO's optional stats block into the FeedStats model: watched and queued totals,
 * queued-reaction lists for own or visited profiles, watched and community reaction lists, and the
 * most frequent watched reaction. Each piece reads input.includes.stats on its own, so if includes
 * or stats is null every field of the result is null. Missing individual counts become 0 in the
 * lists and sums.
 */
package app.feed.mapper

import app.util2.Transformer
import co.jaltavo.app.core.data.feed.model.IncludeFeedStatsDto
import co.jaltavo.app.core.model.feed.FeedStats
import co.jaltavo.app.core.model.titles.CommunityReaction
import co.jaltavo.app.core.model.titles.CommunityReactionGroup
import co.jaltavo.app.core.model.titles.QueuedReaction
import co.jaltavo.app.core.model.titles.QueuedReactionGroup
import co.jaltavo.app.core.model.titles.WatchedReaction
import co.jaltavo.app.core.model.titles.WatchedReactionGroup
import kotlin.math.max

/**
 * isOwnProfile picks which queued-reaction list is filled; showQueueStats appends watching and
 * queue counts to the watched list.
 */
class FeedStatsMapper(
    private val isOwnProfile: Boolean = false,
    private val showQueueStats: Boolean = false,
) : Transformer<IncludeFeedStatsDto, FeedStats> {

    override fun transform(input: IncludeFeedStatsDto): FeedStats {
        // Null counts add as zero, e.g. liked 3, disliked 1, meh null, loved 2 gives 6.
        val totalWatchedOutOfTotal = input.includes?.stats?.let {
            (it.liked ?: 0) + (it.disliked ?: 0) + (it.meh ?: 0) + (it.loved ?: 0)
        }

        val totalTitlesInTheirQueue = input.includes?.stats?.totalQueued

        val ownQueuedReactions = input.includes?.stats?.let { stats ->
            if (isOwnProfile) {
                // The ALL entry carries -1 rather than a summed count, as in every list below.
                arrayListOf(
                    QueuedReaction(-1, QueuedReactionGroup.ALL),
                    QueuedReaction(stats.free ?: 0, QueuedReactionGroup.FREE_FOR_ME),
                    QueuedReaction(stats.paid ?: 0, QueuedReactionGroup.PAID),
                    QueuedReaction(stats.inTheaters ?: 0, QueuedReactionGroup.THEATERS),
                    QueuedReaction(stats.comingSoon ?: 0, QueuedReactionGroup.SOON),
                )
            } else {
                null
            }
        }

        // When stats exist, exactly one of the own and visiting lists is non-null; the visiting
        // one adds a SHARED count first.
        val visitingQueuedReactions = input.includes?.stats?.let { stats ->
            if (!isOwnProfile) {
                arrayListOf(
                    QueuedReaction(-1, QueuedReactionGroup.ALL),
                    QueuedReaction(stats.shared ?: 0, QueuedReactionGroup.SHARED),
                    QueuedReaction(stats.free ?: 0, QueuedReactionGroup.FREE_FOR_ME),
                    QueuedReaction(stats.paid ?: 0, QueuedReactionGroup.PAID),
                    QueuedReaction(stats.inTheaters ?: 0, QueuedReactionGroup.THEATERS),
                    QueuedReaction(stats.comingSoon ?: 0, QueuedReactionGroup.SOON),
                )
            } else {
                null
            }
        }

        val watchedReactions = input.includes?.stats?.let { stats ->

            val watchedReactions = arrayListOf(
                WatchedReaction(-1, WatchedReactionGroup.ALL),
                WatchedReaction(stats.loved ?: 0, WatchedReactionGroup.LOVE),
                WatchedReaction(stats.liked ?: 0, WatchedReactionGroup.LIKE),
                WatchedReaction(stats.meh ?: 0, WatchedReactionGroup.MEH),
                WatchedReaction(stats.disliked ?: 0, WatchedReactionGroup.DISLIKE),
                WatchedReaction(stats.withReview ?: 0, WatchedReactionGroup.WITH_REVIEW),
            )
            // The extra entries follow the six fixed ones, so the list holds six or eight items in
            // this order.
            if (showQueueStats) {
                watchedReactions.add(
                    WatchedReaction(stats.watching ?: 0, WatchedReactionGroup.WATCHING),
                )
                watchedReactions.add(
                    WatchedReaction(stats.queued ?: 0, WatchedReactionGroup.QUEUE),
                )
            }

            watchedReactions
        }

        // Unlike the watched list, community reactions always include watching and queued counts
        // and have no review entry.
        val communityReactions = input.includes?.stats?.let { stats ->
            arrayListOf(
                CommunityReaction(-1, CommunityReactionGroup.ALL),
                CommunityReaction(stats.loved ?: 0, CommunityReactionGroup.LOVE),
                CommunityReaction(stats.liked ?: 0, CommunityReactionGroup.LIKE),
                CommunityReaction(stats.meh ?: 0, CommunityReactionGroup.MEH),
                CommunityReaction(stats.disliked ?: 0, CommunityReactionGroup.DISLIKE),
                CommunityReaction(stats.watching ?: 0, CommunityReactionGroup.WATCHING),
                CommunityReaction(stats.queued ?: 0, CommunityReactionGroup.QUEUED),
            )
        }

        // Seeding the fold with loved does not change the maximum; if all four counts are null the
        // maximum is 0.
        val topWatchedReactionGroup = input.includes?.stats?.let { stats ->
            val maxValue = listOf(
                stats.loved ?: 0,
                stats.liked ?: 0,
                stats.meh ?: 0,
                stats.disliked ?: 0,
            ).fold(stats.loved ?: 0) { acc, i ->
                max(acc, i)
            }

            // The first matching branch wins, so ties go to LOVE, then LIKE, MEH, DISLIKE; e.g.
            // loved 5 and liked 5 give LOVE. A null count never matches, so with all four null no
            // branch matches and the result is null, while with some null and the rest 0 the first
            // 0 field wins.
            when (maxValue) {
                stats.loved -> WatchedReactionGroup.LOVE
                stats.liked -> WatchedReactionGroup.LIKE
                stats.meh -> WatchedReactionGroup.MEH
                stats.disliked -> WatchedReactionGroup.DISLIKE
                else -> null
            }
        }

        return FeedStats(
            totalWatched = totalWatchedOutOfTotal,
            totalQueued = totalTitlesInTheirQueue,
            myQueuedReactions = ownQueuedReactions,
            visitingQueuedReactions = visitingQueuedReactions,
            watchedReactions = watchedReactions,
            communityReactions = communityReactions,
            topReaction = topWatchedReactionGroup,
        )
    }
}
