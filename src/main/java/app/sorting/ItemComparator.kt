package app.sorting

import androidx.compose.ui.node.LayoutNode
import androidx.media3.datasource.cache.f_2

import com.google.firebase.crashlytics.internal.model.F_2

import reports.ReportPersistence

import java.io.File
import java.util.Comparator

internal class ItemComparator(private val mComparatorType: Int) : Comparator<Any?> {
    /**
     * The integer given at construction picks the ordering. Each branch casts both arguments and
     * throws ClassCastException for other types.
     */
    override fun compare(lhs: Any?, rhs: Any?): Int = when (mComparatorType) {
        0 -> {
            // Orders by the number before the first colon, so "3:x" sorts before "10:a".
            val lv = (lhs as String).split(":").toTypedArray()
            val rv = (rhs as String).split(":").toTypedArray()
            Integer.parseInt(lv[0]) - Integer.parseInt(rv[0])
        }
        3 -> {
            lhs as f_2
            rhs as f_2
            val lt = lhs.B
            val rt = rhs.B
            // Ties on B fall back to the items' own compareTo.
            if (lt - rt == 0L) lhs.compareTo(rhs) else if (lt < rt) -1 else 1
        }
        // Arguments are swapped, so the most recently modified file comes first.
        4 -> {
            (rhs as File).lastModified().compareTo((lhs as File).lastModified())
        }
        1 -> {
            lhs as LayoutNode
            rhs as LayoutNode
            val lz = lhs.U.r.V
            val rz = rhs.U.r.V
            if (lz == rz) lhs.z().compareTo(rhs.z()) else lz.compareTo(rz)
        }
        2 -> {
            val p1 = lhs as Pair<*, *>
            val p2 = rhs as Pair<*, *>
            val diff1 = (p1.x as Number).toInt() - (p1.w as Number).toInt()
            val diff2 = (p2.x as Number).toInt() - (p2.w as Number).toInt()
            diff1 - diff2
        }
        5 -> (lhs as F_2.c_2).b().compareTo((rhs as F_2.c_2).b())
        6 -> {
            lhs as File
            rhs as File
            // Reverse name order.
            rhs.name.compareTo(lhs.name)
        }
        else -> (lhs as File).name.substring(0, ReportPersistence.prefixLength)
            .compareTo((rhs as File).name.substring(0, ReportPersistence.prefixLength))
    }
}
