/*
 * Inflates the community_filter layout straight into a TitlePreviewCommunityFilter parent and
 * binds the tab layout and two text views it adds. The parent itself becomes the binding's root,
 * and inflate looks up filter_tabs, first_text and second_text under it in that order, throwing a
 * NullPointerException that names the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.jaltavo.app.R;
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitlePreviewCommunityFilter;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunityFilterBinding implements ViewBinding {
    /**
     * This is the parent passed to inflate, not a view created from the layout.
     */
    @NonNull
    public final View root;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private CommunityFilterBinding(
        @NonNull final View rootView,
        @NonNull final TabLayout tabLayout,
        @NonNull final TextView firstTextView,
        @NonNull final TextView secondTextView
    ) {
        this.root = rootView;
        this.tabs = tabLayout;
        this.firstText = firstTextView;
        this.secondText = secondTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CommunityFilterBinding inflate(
        @NonNull final LayoutInflater inflater,
        @NonNull final TitlePreviewCommunityFilter parent
    ) {
        // The two-argument inflate attaches the layout's views to parent and returns parent, so
        // the return value is not needed and every lookup searches the parent's children.
        inflater.inflate(R.layout.community_filter, parent);
        int id;
        final TabLayout tabLayout;
        id = R.id.filter_tabs;
        tabLayout = ViewBindings.findChildViewById(parent, id);
        if (tabLayout != null) {
            final TextView firstTextView;
            id = R.id.first_text;
            firstTextView = ViewBindings.findChildViewById(parent, id);
            if (firstTextView != null) {
                final TextView secondTextView;
                id = R.id.second_text;
                secondTextView = ViewBindings.findChildViewById(parent, id);
                if (secondTextView != null) {
                    return new CommunityFilterBinding(parent, tabLayout, firstTextView, secondTextView);
                }
            }
        }
        // Resources come from parent because this binding has no separate inflated root.
        final String resourceName = parent.getResources().getResourceName(id);
        throw new NullPointerException(
            "Missing required view with ID: "
                .concat(resourceName)
        );
    }
}
