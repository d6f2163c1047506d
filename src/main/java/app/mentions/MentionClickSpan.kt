/*
 * A clickable span that passes its mention to an optional callback and draws without the default
 * underline; with no callback, a click does nothing.
 */
package app.mentions

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class MentionClickSpan(
    private val onMentionClick: ((String) -> Unit)?,
    private val mention: String
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onMentionClick?.invoke(mention)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
