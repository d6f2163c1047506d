/*
 * Flattens a streaks response into a single list of screen items. Each streak adds a header
 * followed by its badges, sorted with BadgeScoreComparator. After that come the top-level badges
 * that are not queuePlus, sorted with BadgeScoreAscComparator and split into sections by score.
 * Every badge passes through BadgeMapper.
 */
package app.badges

import app.streaks.StreakListItem
import app.streaks.StreakListItem.BadgeItem
import app.streaks.StreakListItem.SectionHeader
import app.streaks.StreakListItem.StreakHeader
import app.util2.Transformer
import co.jaltavo.app.core.data.streaks.model.StreaksDto

object StreakListMapper : Transformer<StreaksDto, List<StreakListItem>> {
    override fun transform(input: StreaksDto): List<StreakListItem> = input.toStreakItems()

    fun StreaksDto.toStreakItems(): List<StreakListItem> {
        return buildList {
            for (streak in streaks) {
                add(
                    StreakHeader(
                        streak.id,
                        streak.name
                    )
                )
                streak.badges
                    .sortedWith(BadgeScoreComparator())
                    .map { BadgeMapper.transform(it) }
                    .forEach {
                        add(BadgeItem(it))
                    }
            }
            // Badges without Queue+ are grouped under a header per score.
            var lastScore = -1
            // lastScore starts at -1, so the first badge opens a section unless its own score is
            // -1.
            badges.filterNot { it.queuePlus }
                .sortedWith(BadgeScoreAscComparator())
                .map { BadgeMapper.transform(it) }
                .forEach {
                    // A header is added only when the score changes, so equal scores must sit next
                    // to each other after sorting. Scores 10, 10, 20 give: header 10, two badges,
                    // header 20, one badge.
                    if (it.score != lastScore) {
                        add(
                            SectionHeader(
                                it.score
                            )
                        )
                        lastScore = it.score
                    }
                    add(
                        BadgeItem(it)
                    )
                }
        }
    }
}
