package co.jaltavo.app.feature.main.ui.comment.suggestions;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for a code-built view with no attributes of its own. Equality rests only on the base
 * model, so diffing sees every instance as unchanged.
 */
public class CommentsSuggestionsEmptyStateModel extends EpoxyModel implements GeneratedModel {
    @Override
    public final void a(int i, Object obj) {
        CommentSuggestionTextView commentSuggestionTextView = (CommentSuggestionTextView) obj;
        u(i, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int i, Object obj) {
        CommentSuggestionTextView commentSuggestionTextView = (CommentSuggestionTextView) obj;
        u(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(EpoxyController epoxyController) {
        epoxyController.addInternal(this);
        d(epoxyController);
    }

    @Override
    public final void e(Object obj) {
        CommentSuggestionTextView commentSuggestionTextView = (CommentSuggestionTextView) obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommentsSuggestionsEmptyStateModel)) {
            return false;
        }
        // There are no extra fields to compare, so matching base state is enough for equality.
        if (super.equals(obj)) {
            ((CommentsSuggestionsEmptyStateModel) obj).getClass();
            return true;
        }
        return false;
    }

    @Override
    public final void bind(Object obj, EpoxyModel epoxyModel) {
        CommentSuggestionTextView commentSuggestionTextView = (CommentSuggestionTextView) obj;
        boolean sameModelType = epoxyModel instanceof CommentsSuggestionsEmptyStateModel;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        CommentSuggestionTextView commentSuggestionTextView = new CommentSuggestionTextView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full parent width, with height taken from
        // the content.
        commentSuggestionTextView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return commentSuggestionTextView;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31^4. With no attributes, the hash is just the base hash scaled, which keeps
        // it consistent with equals.
        return super.hashCode() * 923521;
    }

    @Override
    public final int i() {
        // The view comes from buildView, so no layout resource id exists to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int i) {
        return i;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final void r(Object obj) {
        CommentSuggestionTextView commentSuggestionTextView = (CommentSuggestionTextView) obj;
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        CommentSuggestionTextView commentSuggestionTextView = (CommentSuggestionTextView) obj;
    }

    @Override
    public final void t(Object obj) {
        CommentSuggestionTextView commentSuggestionTextView = (CommentSuggestionTextView) obj;
    }

    @Override
    public final String toString() {
        return "CommentsSuggestionsEmptyStateViewModel_{}" + super.toString();
    }
}
