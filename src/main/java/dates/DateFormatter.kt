package dates

import java.time.Duration
import java.time.ZonedDateTime

object DateFormatter {
    /**
     * Short age of a moment as of now: under a minute "now", then minutes, hours, days and weeks
     * ("5m", "3h", "2d", "4w").
     */
    fun format(dateTime: ZonedDateTime): String {
        val minutes = Duration.between(dateTime, ZonedDateTime.now()).toMinutes().coerceAtLeast(0)
        return when {
            minutes < 1 -> "now"
            minutes < 60 -> "${minutes}m"
            minutes < 60 * 24 -> "${minutes / 60}h"
            minutes < 60 * 24 * 7 -> "${minutes / (60 * 24)}d"
            else -> "${minutes / (60 * 24 * 7)}w"
        }
    }
}
