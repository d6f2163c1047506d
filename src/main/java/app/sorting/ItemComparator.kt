/*
 * Orders several unrelated item kinds under one Comparator, with the constructor's integer picking
 * the rule; any unlisted number compares file-name prefixes of length
 * ReportPersistence.prefixLength. Each branch casts both arguments, so other types throw
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sorting

import androidx.compose.ui.node.LayoutNode
import androidx.media3.datasource.cache.CacheSpan

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

import reports.ReportPersistence

import java.io.File
import java.util.Comparator

internal class ItemComparator(private val mComparatorType: Int) : Comparator<Any?> {
    override fun compare(lhs: Any?, rhs: Any?): Int = when (mComparatorType) {
        0 -> {
            // Type 0 compares the integer before the first colon: "3:x" versus "10:y" gives 3 - 10
            // = -7.
            val lv = (lhs as String).split(":").toTypedArray()
            val rv = (rhs as String).split(":").toTypedArray()
            Integer.parseInt(lv[0]) - Integer.parseInt(rv[0])
        }
        // Type 3 puts spans with older last-touch timestamps first.
        3 -> {
            lhs as CacheSpan
            rhs as CacheSpan
            val lt = lhs.lastTouchTimestamp
            val rt = rhs.lastTouchTimestamp
            // Ties on lastTouchTimestamp fall back to the items' own compareTo.
            if (lt - rt == 0L) lhs.compareTo(rhs) else if (lt < rt) -1 else 1
        }
        // Type 4 swaps the arguments, so the newest modification time sorts first.
        4 -> {
            (rhs as File).lastModified().compareTo((lhs as File).lastModified())
        }
        // Type 1 orders by zIndex, breaking ties by placement order.
        1 -> {
            lhs as LayoutNode
            rhs as LayoutNode
            val lz = lhs.layoutDelegate.measurePassDelegate.zIndex
            val rz = rhs.layoutDelegate.measurePassDelegate.zIndex
            if (lz == rz) lhs.placeOrder.compareTo(rhs.placeOrder) else lz.compareTo(rz)
        }
        // Type 2 orders by second minus first: (2,5) gives 3 and (1,10) gives 9, so (2,5) sorts
        // first.
        2 -> {
            val p1 = lhs as Pair<*, *>
            val p2 = rhs as Pair<*, *>
            val diff1 = (p1.second as Number).toInt() - (p1.first as Number).toInt()
            val diff2 = (p2.second as Number).toInt() - (p2.first as Number).toInt()
            diff1 - diff2
        }
        5 -> (lhs as CrashlyticsReport.CustomAttribute).key.compareTo((rhs as CrashlyticsReport.CustomAttribute).key)
        // Type 6 reverses name order.
        6 -> {
            lhs as File
            rhs as File
            rhs.name.compareTo(lhs.name)
        }
        else -> (lhs as File).name.substring(0, ReportPersistence.prefixLength)
            .compareTo((rhs as File).name.substring(0, ReportPersistence.prefixLength))
    }
}
