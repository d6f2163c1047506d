/*
 * Wraps the bottom sheet's LinearLayout root and its recycler_view child. The class has no
 * inflate, so the caller inflates the layout and passes its root to bind.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.R;

/**
 * Binding for fragment_streaming_providers_bottom_sheet: the sheet's grid of streaming providers.
 */
public final class FragmentStreamingProvidersBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentStreamingProvidersBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStreamingProvidersBottomSheetBinding bind(@NonNull View rootView) {
        // recycler_view is the only required child. If it is absent, the NullPointerException
        // carries its full resource name; a root that is not a LinearLayout fails the cast
        // instead.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            return new FragmentStreamingProvidersBottomSheetBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
