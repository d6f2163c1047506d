/*
 * Inflates the title_preview_section layout into a TitlePreviewDividerView parent and exposes the
 * view found under story_container as contentView, with the parent as root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import co.jaltavo.app.R;
import co.jaltavo.app.feature.main.ui.titlepreview.view.TitlePreviewDividerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitlePreviewSectionBinding implements ViewBinding {
    @NonNull
    public final View root;

    /**
     * Typed as plain View, so a view of any type under story_container is accepted without a
     * narrowing cast.
     */
    @NonNull
    public final View contentView;

    private TitlePreviewSectionBinding(
        @NonNull final View rootView,
        @NonNull final View storyContainerView
    ) {
        this.root = rootView;
        this.contentView = storyContainerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TitlePreviewSectionBinding inflate(
        @NonNull final LayoutInflater inflater,
        @NonNull final TitlePreviewDividerView parent
    ) {
        // Attaching to parent means the story_container lookup and the error's resource name both
        // go through parent.
        inflater.inflate(R.layout.title_preview_section, parent);
        int id;
        id = R.id.story_container;
        final View contentView = ViewBindings.findChildViewById(parent, id);
        // This is the only required view, so its absence throws before a binding exists.
        if (contentView == null) {
            final String resourceName = parent.getResources().getResourceName(id);
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(resourceName)
            );
        }
        return new TitlePreviewSectionBinding(parent, contentView);
    }
}
