/*
 * Wraps a streaming provider cell: a FrameLayout root and the StreamingProviderItemView found
 * under the id view. Because inflate passes no parent, bind gets the layout's own root. bind
 * throws NullPointerException naming the id when the child is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.view.StreamingProviderItemView;

/**
 * Binding for streaming_provider_cell: one cell of the streaming providers grid, holding the
 * provider's logo view. inflate does not attach the cell to a parent; the RecyclerView adds it.
 */
public final class StreamingProviderItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final StreamingProviderItemView view;

    private StreamingProviderItemBinding(@NonNull FrameLayout rootView,
            @NonNull StreamingProviderItemView view) {
        this.rootView = rootView;
        this.view = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StreamingProviderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_width and layout_height attributes are not turned into
        // LayoutParams, so whoever adds the cell decides its size.
        return bind(inflater.inflate(R.layout.streaming_provider_cell, null, false));
    }

    @NonNull
    public static StreamingProviderItemBinding bind(@NonNull View rootView) {
        int id = R.id.view;
        StreamingProviderItemView view = ViewBindings.findChildViewById(rootView, id);
        if (view != null) {
            return new StreamingProviderItemBinding((FrameLayout) rootView, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
