/*
 * Builds two lookups for the item range nearestRange, clamped to the items that exist: a map from
 * key to global index, and an array of keys by position. Both are filled during construction by
 * running a KeyIndexMapper over the intervals that overlap the range.
 */
package co.jaltavo.app.swipewithfriends.game

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import kotlin.math.min

/**
 * Class to hold key to index data.
 */
@OptIn(ExperimentalFoundationApi::class)
class KeyIndexTable(
    nearestRange: IntRange,
    intervalContent: LazyLayoutIntervalContent<*>
) {
    val keys: Any
    val positions: Array<Any?>
    val firstIndex: Int

    init {
        val lastIndex = intervalContent.intervals.size - 1
        val from = nearestRange.first
        // Clamps the end to the last item. For example, range 3..10 over 6 items becomes 3..5.
        val to = min(nearestRange.last, lastIndex)

        // A negative start fails with IllegalStateException.
        check(from >= 0)
        // A range that is empty after clamping leaves keys and positions empty and firstIndex at
        // 0.
        if (to < from) {
            keys = emptyMap<Any, Int>()
            positions = emptyArray()
            firstIndex = 0
        } else {
            // positions and firstIndex must be assigned before forEach, because KeyIndexMapper
            // writes through this while the constructor is still running.
            positions = arrayOfNulls(to - from + 1)
            firstIndex = from
            val map = HashMap<Any, Int>()
            intervalContent.intervals.forEach(
                from,
                to,
                KeyIndexMapper(
                    startIndex = from,
                    endIndex = to,
                    keyMap = map,
                    this
                )
            )
            keys = map
        }
    }
}
