/*
 * Collects text pieces into one string while remembering where each piece starts and which
 * character styles it carries, so those styles can be applied later.
 */
package app.mentions

import android.text.style.CharacterStyle

class SpannableTextBuilder() {

    val segments: MutableList<Segment> = mutableListOf()

    val text: StringBuilder = StringBuilder()

    fun append(segment: Segment) {
        // Any start on the incoming segment is ignored and replaced by the current length, so
        // appending "ab" then "c" records starts 0 and 2.
        segments.add(
            Segment(
                start = text.length,
                text = segment.text,
                spans = *segment.spans
            )
        )

        text.append(segment.text)
    }

    override fun toString(): String {
        return text.toString()
    }

    constructor(text: String, vararg styles: CharacterStyle) : this() {
        append(Segment(text, *styles))
    }

    class Segment(
        val start: Int,
        val text: String,
        vararg val spans: CharacterStyle
    ) {

        constructor(
            text: String,
            vararg spans: CharacterStyle
        ) : this(0, text, *spans)
    }
}
