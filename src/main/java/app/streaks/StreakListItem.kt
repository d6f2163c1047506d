package app.streaks

import co.jaltavo.app.core.model.badges.Badge

/**
 * One row of the badges list: a streak's header, a header for a score, or a badge.
 */
sealed class StreakListItem {

    data class StreakHeader(val key: String, val title: String) : StreakListItem()

    data class SectionHeader(val count: Int) : StreakListItem()

    data class BadgeItem(val badge: Badge) : StreakListItem()
}
