/*
 * Builds a SpannableString that bolds the first match of a substring and colors it with the
 * theme's primary color, as used for the content of a HighlightedDialogAction.
 */
package co.jaltavo.app.core.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.google.android.material.color.MaterialColors

/**
 * [text] with its first occurrence of [highlight] in bold and the theme's primary color.
 */
class HighlightedText(context: Context, text: String, highlight: String) : SpannableString(text) {
    init {
        val start = text.indexOf(highlight)
        // With no match (-1), or with an empty highlight, which would match at 0, the text stays
        // plain.
        if (start >= 0 && highlight.isNotEmpty()) {
            // For example, text "Join now" with highlight "now" gives start 5 and end 8, end
            // exclusive.
            val end = start + highlight.length
            val color = MaterialColors.getColor(context, androidx.appcompat.R.attr.colorPrimary, Color.BLACK)
            setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
