/*
 * Binds the top-titles layout: an Epoxy recycler view for the list and a done button, found by
 * bind and stored in final fields; bind throws, naming the view, when either is absent.
 */
package co.jaltavo.app.feature.welcome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jaltavo.app.feature.welcome.R;
import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Binding for fragment_top_titles: the titles list and the done button.
 */
public final class FragmentTopTitlesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Typed as Epoxy's recycler view, so the view under epoxy_recycler_view must be that class or
     * a subclass, or the cast at the lookup fails.
     */
    @NonNull
    public final EpoxyRecyclerView epoxyRecyclerView;

    @NonNull
    public final Button topTitlesButtonDone;

    private FragmentTopTitlesBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final EpoxyRecyclerView epoxyRecyclerView,
        @NonNull final Button topTitlesButtonDone
    ) {
        this.root = rootView;
        this.epoxyRecyclerView = epoxyRecyclerView;
        this.topTitlesButtonDone = topTitlesButtonDone;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTopTitlesBinding bind(@NonNull final View rootView) {
        // The list is looked up before the done button; id holds whichever was tried last, so the
        // exception names the first one not found.
        int id = R.id.epoxy_recycler_view;
        final EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (epoxyRecyclerView != null) {
            id = R.id.top_titles_button_done;
            final Button topTitlesButtonDone = ViewBindings.findChildViewById(rootView, id);
            if (topTitlesButtonDone != null) {
                // Unchecked cast of the root to LinearLayout.
                return new FragmentTopTitlesBinding((LinearLayout) rootView, epoxyRecyclerView, topTitlesButtonDone);
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
