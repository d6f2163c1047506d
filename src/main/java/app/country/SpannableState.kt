package app.country

import android.content.Context
import android.text.SpannableString

/**
 * Mutable per-item text state that starts collapsed and visible, with no text or ranges.
 */
class SpannableState(
    val context: Context
) {
    var text: String? = null
    var spannedText: SpannableString? = null
    var range: Pair<Int, Int>? = null
    var otherRange: Pair<Int, Int>? = null
    var expanded: Boolean = false
    var visible: Boolean = true
}
