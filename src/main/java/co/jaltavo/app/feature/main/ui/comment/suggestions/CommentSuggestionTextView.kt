/*
 * A text view that fixes its own look at construction: equal padding on all four sides, the
 * add-comment text and the body text style.
 */
package co.jaltavo.app.feature.main.ui.comment.suggestions

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import co.jaltavo.app.feature.main.R

internal class CommentSuggestionTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Inside apply the receiver is the pixel offset, so the same value is used for all four
        // sides.
        resources.getDimensionPixelOffset(R.dimen.normal_space).apply {
            setPadding(this, this, this, this)
        }

        setText(R.string.action_add_comment)
        setTextAppearance(R.style.TextStyle_Body)
    }
}
