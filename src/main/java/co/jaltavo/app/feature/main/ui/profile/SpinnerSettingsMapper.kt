/*
 * Turns a profile feed tab into spinner settings. The tab's vertical type picks the queued (kind
 * 0) or watched (kind 1) reaction list and finds its group's index there. The reaction stored at
 * that index then decides the mode, reaction filter, entry point and shuffle flag. Queued lookups
 * read the own-profile list first and fall back to the visiting list. The tab's filters pass
 * through unchanged.
 */
package co.jaltavo.app.feature.main.ui.profile

import co.jaltavo.app.core.model.feed.FeedStats
import co.jaltavo.app.core.model.titles.QueuedReaction
import co.jaltavo.app.core.model.titles.QueuedReactionGroup
import co.jaltavo.app.core.model.titles.Reaction
import co.jaltavo.app.core.model.titles.WatchedReactionGroup
import co.jaltavo.app.core.model.titles.spinner.SpinnerEntryPoint
import co.jaltavo.app.core.model.titles.spinner.SpinnerMode
import co.jaltavo.app.core.model.titles.spinner.SpinnerSettings
import app.util2.Transformer

/**
 * Maps a [ProfileFeedTab] selection to [SpinnerSettings], and computes the
 * index of that tab's reaction group within the feed stats' reaction lists.
 */
object SpinnerSettingsMapper : Transformer<ProfileFeedTab, SpinnerSettings> {
    /**
     * A non-null myQueuedReactions is used even when empty. Only a null own list falls back to the
     * visiting list, and null stats give an empty list.
     */
    private fun FeedStats?.queuedReactions(): List<QueuedReaction> =
        this?.myQueuedReactions ?: this?.visitingQueuedReactions.orEmpty()

    /**
     * Gives -1 when the stats are null, the list is empty or no entry has this group.
     */
    fun queuedIndexOf(
        feedStats: FeedStats?,
        group: QueuedReactionGroup
    ): Int = feedStats.queuedReactions().indexOfFirst { it.reaction == group }

    /**
     * Gives -1 either from a null stats object or list, or from indexOfFirst finding no match.
     */
    fun watchedIndexOf(
        feedStats: FeedStats?,
        group: WatchedReactionGroup
    ): Int = feedStats?.watchedReactions?.indexOfFirst { it.reaction == group } ?: -1

    /**
     * Position of the type's reaction group inside its own (queued or watched)
     * reaction list. Returns -1 if the group is absent from that list.
     */
    fun indexOfType(
        feedStats: FeedStats?,
        type: ProfileFeedVerticalType
    ): Int =
        when (type) {
            ProfileFeedVerticalType.QUEUED_ALL -> queuedIndexOf(feedStats, QueuedReactionGroup.ALL)
            ProfileFeedVerticalType.QUEUED_SHARED -> queuedIndexOf(feedStats, QueuedReactionGroup.SHARED)
            ProfileFeedVerticalType.QUEUED_FREE_FOR_ME -> queuedIndexOf(feedStats, QueuedReactionGroup.FREE_FOR_ME)
            ProfileFeedVerticalType.QUEUED_PAID -> queuedIndexOf(feedStats, QueuedReactionGroup.PAID)
            ProfileFeedVerticalType.QUEUED_THEATERS -> queuedIndexOf(feedStats, QueuedReactionGroup.THEATERS)
            ProfileFeedVerticalType.QUEUED_SOON -> queuedIndexOf(feedStats, QueuedReactionGroup.SOON)
            ProfileFeedVerticalType.WATCHED_ALL -> watchedIndexOf(feedStats, WatchedReactionGroup.ALL)
            ProfileFeedVerticalType.WATCHED_LOVE -> watchedIndexOf(feedStats, WatchedReactionGroup.LOVE)
            ProfileFeedVerticalType.WATCHED_LIKE -> watchedIndexOf(feedStats, WatchedReactionGroup.LIKE)
            ProfileFeedVerticalType.WATCHED_MEH -> watchedIndexOf(feedStats, WatchedReactionGroup.MEH)
            ProfileFeedVerticalType.WATCHED_DISLIKE -> watchedIndexOf(feedStats, WatchedReactionGroup.DISLIKE)
            ProfileFeedVerticalType.WATCHED_WITH_REVIEW -> watchedIndexOf(feedStats, WatchedReactionGroup.WITH_REVIEW)
        }

    /** 0 for queued slots, 1 for watched slots. */
    fun feedKindOf(type: ProfileFeedVerticalType): Int =
        when (type) {
            ProfileFeedVerticalType.WATCHED_ALL,
            ProfileFeedVerticalType.WATCHED_LOVE,
            ProfileFeedVerticalType.WATCHED_LIKE,
            ProfileFeedVerticalType.WATCHED_MEH,
            ProfileFeedVerticalType.WATCHED_DISLIKE,
            ProfileFeedVerticalType.WATCHED_WITH_REVIEW -> 1

            ProfileFeedVerticalType.QUEUED_ALL,
            ProfileFeedVerticalType.QUEUED_SHARED,
            ProfileFeedVerticalType.QUEUED_FREE_FOR_ME,
            ProfileFeedVerticalType.QUEUED_PAID,
            ProfileFeedVerticalType.QUEUED_THEATERS,
            ProfileFeedVerticalType.QUEUED_SOON -> 0
        }

    /**
     * Every lookup below re-reads the reaction at this index with getOrNull. An index of -1 or one
     * out of range yields null, so each branch falls into its null or else case instead of
     * throwing.
     */
    override fun transform(input: ProfileFeedTab): SpinnerSettings {
        val type = input.type
        val feedStats = input.feedStats
        val feedKind = feedKindOf(type)
        val index = indexOfType(feedStats, type)

        // Watched tabs always use CUSTOM. A queued tab gets CUSTOM_RANDOM unless its group is ALL
        // or was not found. For example, QUEUED_SOON with own list [ALL, SOON] gives index 1,
        // reaction SOON, and so CUSTOM_RANDOM.
        val mode =
            if (feedKind == 1) {
                SpinnerMode.CUSTOM
            } else {
                when (
                    feedStats?.myQueuedReactions?.getOrNull(index)?.reaction
                        ?: feedStats?.visitingQueuedReactions?.getOrNull(index)?.reaction
                ) {
                    null, QueuedReactionGroup.ALL -> SpinnerMode.CUSTOM
                    else -> SpinnerMode.CUSTOM_RANDOM
                }
            }

        val watchFilter =
            if (feedKind == 1) {
                // The reaction read here is the group indexOfType searched for. So WATCHED_LOVE
                // narrows to LOVE alone, while WATCHED_ALL and WATCHED_WITH_REVIEW allow all four
                // rating reactions. A missing group leaves the filter null.
                when (feedStats?.watchedReactions?.getOrNull(index)?.reaction) {
                    WatchedReactionGroup.LOVE -> listOf(Reaction.LOVE)
                    WatchedReactionGroup.LIKE -> listOf(Reaction.LIKE)
                    WatchedReactionGroup.MEH -> listOf(Reaction.MEH)
                    WatchedReactionGroup.DISLIKE -> listOf(Reaction.DISLIKE)
                    WatchedReactionGroup.ALL, WatchedReactionGroup.WITH_REVIEW ->
                        listOf(Reaction.MEH, Reaction.LOVE, Reaction.DISLIKE, Reaction.LIKE)
                    WatchedReactionGroup.WATCHING -> listOf(Reaction.WATCHING)
                    WatchedReactionGroup.QUEUE -> listOf(Reaction.QUEUE)
                    null -> null
                }
            } else {
                // Every queued outcome, including a group that was not found, gives the same
                // three-reaction filter. A queued tab's filter therefore never depends on which
                // group it is.
                when (
                    feedStats?.myQueuedReactions?.getOrNull(index)?.reaction
                        ?: feedStats?.visitingQueuedReactions?.getOrNull(index)?.reaction
                ) {
                    null,
                    QueuedReactionGroup.ALL,
                    QueuedReactionGroup.SHARED,
                    QueuedReactionGroup.FREE_FOR_ME,
                    QueuedReactionGroup.PAID,
                    QueuedReactionGroup.THEATERS,
                    QueuedReactionGroup.SOON -> listOf(Reaction.QUEUE, Reaction.UP_NEXT, Reaction.WATCHING)
                }
            }

        val entryPoint =
            if (feedKind == 1) {
                // WITH_REVIEW and a missing group fall to else, so they have no entry point.
                when (feedStats?.watchedReactions?.getOrNull(index)?.reaction) {
                    WatchedReactionGroup.ALL -> SpinnerEntryPoint.WATCHED
                    WatchedReactionGroup.LOVE -> SpinnerEntryPoint.LOVED
                    WatchedReactionGroup.LIKE -> SpinnerEntryPoint.LIKED
                    WatchedReactionGroup.MEH -> SpinnerEntryPoint.MEH
                    WatchedReactionGroup.DISLIKE -> SpinnerEntryPoint.DISLIKED
                    else -> null
                }
            } else {
                when (
                    feedStats?.myQueuedReactions?.getOrNull(index)?.reaction
                        ?: feedStats?.visitingQueuedReactions?.getOrNull(index)?.reaction
                ) {
                    // SHARED is not listed, so, like a missing group, it leaves the entry point
                    // null.
                    QueuedReactionGroup.ALL -> SpinnerEntryPoint.MY_QUEUE
                    QueuedReactionGroup.FREE_FOR_ME -> SpinnerEntryPoint.FREE_FOR_ME
                    QueuedReactionGroup.PAID -> SpinnerEntryPoint.PAID
                    QueuedReactionGroup.THEATERS -> SpinnerEntryPoint.THEATRES
                    QueuedReactionGroup.SOON -> SpinnerEntryPoint.SOON
                    else -> null
                }
            }

        // Only a queued tab whose group at the index is SOON shuffles. Every other case passes
        // null rather than false.
        val isShuffle =
            if (feedKind == 0 &&
                (
                    feedStats?.myQueuedReactions?.getOrNull(index)?.reaction
                        ?: feedStats?.visitingQueuedReactions?.getOrNull(index)?.reaction
                ) == QueuedReactionGroup.SOON
            ) {
                true
            } else {
                null
            }

        // The second argument is always null from this mapper, and the tab's filters are forwarded
        // as given.
        return SpinnerSettings(
            mode,
            null,
            input.filters,
            watchFilter,
            entryPoint,
            isShuffle
        )
    }
}
