/*
 * Binds filter_item without any child lookups, because its only view is the FilterItemView root.
 * When attachToParent is true, inflate adds the root to parent itself, so parent must not be null
 * in that case. bind only casts the root, so a root of any other type throws ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.view.FilterItemView;

/**
 * Binding for filter_item: one row of the filter list, whose root is the filter card itself, so
 * filterItem and the root are the same view.
 */
public final class FilterItemBinding implements ViewBinding {
    @NonNull
    private final FilterItemView rootView;

    @NonNull
    public final FilterItemView filterItem;

    private FilterItemBinding(@NonNull final FilterItemView rootView, @NonNull final FilterItemView filterItem) {
        this.rootView = rootView;
        this.filterItem = filterItem;
    }

    @Override
    @NonNull
    public FilterItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterItemBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent,
                                            final boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root; with true, the
        // inflater would return the parent instead.
        final View root = inflater.inflate(R.layout.filter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterItemBinding bind(@NonNull final View rootView) {
        final FilterItemView filterItem = (FilterItemView) rootView;
        return new FilterItemBinding(filterItem, filterItem);
    }
}
