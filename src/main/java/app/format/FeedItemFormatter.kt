/*
 * Turns a feed item's content into styled text by running it through the mention highlighter and
 * wrapping whatever comes back.
 */
package app.format

import app.mentions.MentionFormatter

import android.content.Context
import android.text.SpannableString

import co.jaltavo.app.core.model.comments.FeedItem

object FeedItemFormatter {
    fun FeedItem.toSpannable(context: Context): SpannableString? {
        // A null highlight result passes through as null.
        return MentionFormatter
            .highlightMentions(context, content, null)
            ?.let { SpannableString.valueOf(it) }
    }
}
