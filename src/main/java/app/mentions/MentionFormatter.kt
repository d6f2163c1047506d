/*
 * Renders text whose mentions are wrapped as <mention>@name</mention> into styled text. Each
 * mention shows as @name in the theme's primary color and passes name to the callback when tapped.
 * Words go into a SpannableTextBuilder, which records their offsets, and the builder's text and
 * segment spans are then copied into a SpannableStringBuilder.
 */
package app.mentions

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

object MentionFormatter {

    val MENTION_REGEX: Regex = Regex("@[a-z0-9.]+")
    private val MENTION_TAG_REGEX: Regex = "<mention>@(.*?)</mention>".toRegex()

    fun highlightMentions(context: Context, text: String?, onMentionClick: ((String) -> Unit)?): SpannableStringBuilder? {
        if (text == null) {
            return null
        }


        val spannableTextBuilder = SpannableTextBuilder()

        // Splitting on single spaces keeps empty words, and a space follows every word, so "a b"
        // becomes "a b " with a trailing space.
        text.split(" ").forEach { word ->
            val mentionTagMatch: MatchResult? = MENTION_TAG_REGEX.find(word)

            if (mentionTagMatch == null) {
                spannableTextBuilder.append(SpannableTextBuilder.Segment(word))
            } else {
                // Only the first tag in a word counts and anything around it is dropped, so
                // "hi<mention>@ann</mention>!" renders as "@ann".
                val mention = mentionTagMatch.groups[1]!!.value

                spannableTextBuilder.append(
                    SpannableTextBuilder.Segment(
                        "@$mention",
                        ForegroundColorSpan(context.resolveThemeColor()),
                        MentionClickSpan(onMentionClick, mention)
                    )
                )
            }

            spannableTextBuilder.append(SpannableTextBuilder.Segment(" "))
        }

        return text.toSpannableStringBuilder(spannableTextBuilder)
    }

    private fun CharSequence.toSpannableStringBuilder(spannableTextBuilder: SpannableTextBuilder): SpannableStringBuilder {
        return SpannableStringBuilder(spannableTextBuilder.toString())
            .apply {
                spannableTextBuilder.segments.forEach { segment ->
                    segment.spans.forEach { span ->
                        setSpan(span, segment.start, segment.start + segment.text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }
    }
}
