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

    /** The fields under the names the reset password dialog gives them. */
    var title: String?
        get() = text
        set(value) { text = value }

    var message: SpannableString?
        get() = spannedText
        set(value) { spannedText = value }

    /** The second button, the one that acts (the first cancels, as the other two-button dialogs have it). */
    var positiveButton: Pair<String, View.OnClickListener?>?
        get() = otherRange
        set(value) { otherRange = value }

    var negativeButton: Pair<String, View.OnClickListener?>?
        get() = range
        set(value) { range = value }
}
