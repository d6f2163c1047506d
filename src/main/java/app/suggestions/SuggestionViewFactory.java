/*
 * Declares one callback that turns a Suggestible into a displayable view, given an optional
 * existing view, a parent and an inflater.
 */
package app.suggestions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.linkedin.android.spyglass.suggestions.interfaces.Suggestible;

public interface SuggestionViewFactory {

    /**
     * Must return non-null; suggestionView is the only argument allowed to be null.
     */
    @NonNull
    View createView(
        @NonNull Suggestible suggestible,
        @Nullable View suggestionView,
        @NonNull ViewGroup parent,
        @NonNull LayoutInflater layoutInflater
    );
}
