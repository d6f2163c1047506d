package app.random

import kotlin.random.Random
import kotlin.ranges.IntRange

// nextInt(from, until) excludes its upper bound, so the bound that is not at the Int limit is shifted.
internal fun Random.Default.nextIntInRange(range: IntRange): Int {
    // Rejects ranges such as 5..4 before they reach nextInt.
    if (range.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: $range")

    val start = range.first
    val end = range.last

    return when {
        end < Int.MAX_VALUE -> nextInt(start, end + 1)
        // end is Int.MAX_VALUE here, so end + 1 would overflow; 5..MAX becomes nextInt(4, MAX) +
        // 1.
        start > Int.MIN_VALUE -> nextInt(start - 1, end) + 1
        else -> nextInt()
    }
}
