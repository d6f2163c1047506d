/*
 * Maps a spyglass QueryToken to a raw, untyped List of suggestions.
 */
package app.mentions2;

import com.linkedin.android.spyglass.tokenization.QueryToken;

import java.util.List;

public interface SuggestionProvider {
    List getSuggestions(QueryToken queryToken);
}
