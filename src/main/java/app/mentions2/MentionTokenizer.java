/*
 * Declares the hooks a mention tokenizer supplies: character tests for boundaries and terminators,
 * token start and end lookup, and span retention.
 */
package app.mentions2;

import android.text.Editable;

import com.linkedin.android.spyglass.mentions.MentionsEditable;

public interface MentionTokenizer {
    boolean isExplicitTerminator(char c);

    boolean shouldKeepSpan(MentionsEditable editable, int start, int end);

    boolean isTokenBoundary(char c);

    int findTokenStart(Editable editable, int position);

    int findTokenEnd(Editable editable, int position);
}
