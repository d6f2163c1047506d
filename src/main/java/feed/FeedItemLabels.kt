package feed

import android.content.Context
import android.text.SpannableString
import app.format.FeedItemFormatter
import app.format.ReactionLabels
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.titles.Reaction

/** ReactionLabels' and FeedItemFormatter's extensions under the top-level names the share card imports. */
fun Reaction.reactionLabelRes(): Int = with(ReactionLabels) { this@reactionLabelRes.reactionLabelRes() }

fun FeedItem.toSpannable(context: Context): SpannableString? = with(FeedItemFormatter) { this@toSpannable.toSpannable(context) }
