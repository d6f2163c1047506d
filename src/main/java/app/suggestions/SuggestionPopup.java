/*
 * A popup that callers can hide and ask whether it is showing.
 */
package app.suggestions;

public interface SuggestionPopup {

    void hide();

    boolean isShowing();
}
