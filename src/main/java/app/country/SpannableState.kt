package app.country

import android.content.Context
import android.text.SpannableString
import android.view.View

/**
 * Mutable per-item text state that starts collapsed and visible, with no text or ranges.
 */
class SpannableState(
    @JvmField val context: Context
) {
    @JvmField var text: String? = null
    @JvmField var spannedText: SpannableString? = null
    @JvmField var range: Pair<String, View.OnClickListener?>? = null
    @JvmField var otherRange: Pair<String, View.OnClickListener?>? = null
    @JvmField var expanded: Boolean = false
    @JvmField var visible: Boolean = true
}
