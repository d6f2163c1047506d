/*
 * Inflates the search layout, adds it to a QueueSearchView and binds a filter button, a clear
 * button, the text input and its input layout. Views are searched beneath the inflated
 * ConstraintLayout root in the order filter, clear, input, layout. The first one absent raises a
 * NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.core.ui.R;
import co.jaltavo.app.core.ui.buttons.QueueFilterButton;
import co.jaltavo.app.core.ui.search.QueueSearchView;
import co.jaltavo.app.core.ui.textinput.QueueTextInputLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class SearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final QueueFilterButton filterButton;

    @NonNull
    public final AppCompatImageButton clearButton;

    /**
     * The editable field; it is looked up before searchLayout, so a layout lacking both reports
     * search_input.
     */
    @NonNull
    public final TextInputEditText searchInput;

    /**
     * Bound by its own ID, independent of searchInput, so either can be used without walking the
     * view tree from the other.
     */
    @NonNull
    public final QueueTextInputLayout searchLayout;

    private SearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull QueueFilterButton filterButton, @NonNull AppCompatImageButton clearButton,
            @NonNull TextInputEditText searchInput, @NonNull QueueTextInputLayout searchLayout) {
        this.rootView = rootView;
        this.filterButton = filterButton;
        this.clearButton = clearButton;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Each call inflates a fresh root and adds it after parent's existing children; lookups stay
     * inside that root, so repeated calls give separate bindings.
     */
    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull QueueSearchView parent) {
        // With attachToRoot false the root still gets layout params built by parent, but adding it
        // is left to the next line.
        View root = inflater.inflate(R.layout.search, parent, false);
        parent.addView(root);
        int id;
        missingId: {
            id = R.id.filter_button;
            QueueFilterButton filterButton = ViewBindings.findChildViewById(root, id);
            if (filterButton == null) {
                break missingId;
            }

            id = R.id.clear_button;
            AppCompatImageButton clearButton = ViewBindings.findChildViewById(root, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.search_input;
            TextInputEditText searchInput = ViewBindings.findChildViewById(root, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.search_layout;
            QueueTextInputLayout searchLayout = ViewBindings.findChildViewById(root, id);
            if (searchLayout == null) {
                break missingId;
            }

            return new SearchBinding((ConstraintLayout) root, filterButton, clearButton,
                    searchInput, searchLayout);
        }
        // The failing ID is resolved through root's resources into its full resource name for the
        // message text.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
