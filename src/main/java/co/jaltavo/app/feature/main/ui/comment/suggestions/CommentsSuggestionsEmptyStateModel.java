/*
 * An Epoxy model for a suggestions empty state that holds no data of its own. It builds a
 * CommentSuggestionTextView in code, and its bind, unbind and visibility callbacks leave the view
 * as it is. With no attributes, equality and hash code depend only on the base EpoxyModel. The
 * pre-bind and post-bind hooks do nothing except run Epoxy's check that the model was not changed
 * around binding.
 */
package co.jaltavo.app.feature.main.ui.comment.suggestions;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class CommentsSuggestionsEmptyStateModel extends EpoxyModel<CommentSuggestionTextView> implements GeneratedModel<CommentSuggestionTextView> {
    @Override
    public final void handlePostBind(CommentSuggestionTextView obj, int i) {
        CommentSuggestionTextView commentSuggestionTextView = (CommentSuggestionTextView) obj;
        // Runs after bind and fails with this message if the model's state changed while the view
        // at position i was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, CommentSuggestionTextView obj, int i) {
        CommentSuggestionTextView commentSuggestionTextView = (CommentSuggestionTextView) obj;
        // Runs before bind and fails if the model changed between being added to the controller
        // and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // The base call adds the model to the controller. addWithDebugValidation then lets Epoxy
        // note the controller and the model's hash at add time, which the later validate calls
        // compare against.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public final void bind(CommentSuggestionTextView obj) {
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
        // The class has no fields of its own, so two instances are equal exactly when their base
        // model state, such as the id, is equal.
        if (super.equals(obj)) {
            ((CommentsSuggestionsEmptyStateModel) obj).getClass();
            return true;
        }
        return false;
    }

    @Override
    public final void bind(CommentSuggestionTextView obj, EpoxyModel<?> epoxyModel) {
        CommentSuggestionTextView commentSuggestionTextView = (CommentSuggestionTextView) obj;
        boolean sameModelType = epoxyModel instanceof CommentsSuggestionsEmptyStateModel;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        CommentSuggestionTextView commentSuggestionTextView = new CommentSuggestionTextView(viewGroup.getContext());
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the view fills the parent's width and its
        // height follows its content.
        commentSuggestionTextView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return commentSuggestionTextView;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power. The result depends only on the base hash, so models
        // that are equal also have equal hashes.
        return super.hashCode() * 923521;
    }

    @Override
    protected final int getDefaultLayout() {
        // The view always comes from buildView, so a request for a layout resource is not
        // supported and throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        // The first argument is the total span count, and returning it makes the item fill a whole
        // grid row.
        return i;
    }

    @Override
    protected final int getViewType() {
        // Returning 0 leaves Epoxy to generate one view type shared by every model of this class.
        return 0;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CommentSuggestionTextView obj) {
        CommentSuggestionTextView commentSuggestionTextView = (CommentSuggestionTextView) obj;
    }

    @Override
    public final void onVisibilityStateChanged(int i, CommentSuggestionTextView obj) {
        CommentSuggestionTextView commentSuggestionTextView = (CommentSuggestionTextView) obj;
    }

    @Override
    public final void unbind(CommentSuggestionTextView obj) {
        CommentSuggestionTextView commentSuggestionTextView = (CommentSuggestionTextView) obj;
    }

    @Override
    public final String toString() {
        return "CommentsSuggestionsEmptyStateViewModel_{}" + super.toString();
    }
}
