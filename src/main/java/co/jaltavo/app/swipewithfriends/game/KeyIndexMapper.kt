/*
 * Records keys for one interval of lazy layout content, limited to the index range
 * startIndex..endIndex. It adds each key to keyMap and fills the positions array of the
 * KeyIndexTable that passes it to IntervalList.forEach. That call runs it once for each interval
 * that overlaps the range.
 */
package co.jaltavo.app.swipewithfriends.game

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.getDefaultLazyLayoutKey
import kotlin.math.max
import kotlin.math.min

/**
 * Used to map key to an index for LazyLayout.
 */
@OptIn(ExperimentalFoundationApi::class)
class KeyIndexMapper(
    private val startIndex: Int,
    private val endIndex: Int,
    private val keyMap: HashMap<Any, Int>,
    private val st: KeyIndexTable
) : (IntervalList.Interval<LazyLayoutIntervalContent.Interval>) -> Unit {
    override fun invoke(p: IntervalList.Interval<LazyLayoutIntervalContent.Interval>) {
        val key = p.value.key
        val start = max(startIndex, p.startIndex)
        // Clamps the interval to the requested range. For example, an interval starting at 5 with
        // size 4, under endIndex 6, covers only 5..6.
        val end = min(endIndex, p.startIndex + p.size - 1)
        for (i in start..end) {
            // A key lambda takes the index within its interval. Without one, the default key is
            // built from the global index.
            val keyValue = key?.invoke(i - p.startIndex) ?: getDefaultLazyLayoutKey(i)
            keyMap[keyValue] = i
            // positions starts at firstIndex, so global index i is stored at slot i - firstIndex.
            st.positions[i - st.firstIndex] = keyValue
        }
    }
}
