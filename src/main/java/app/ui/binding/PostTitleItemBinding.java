/*
 * Inflates the post_title_item layout, optionally against a parent, and binds its ConstraintLayout
 * root together with a PostItemView and a TitleItemView. inflate looks up post_item and then
 * title_item, and throws a NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.jaltavo.app.R;
import co.jaltavo.app.core.ui.postitem.PostItemView;
import co.jaltavo.app.core.ui.titles.TitleItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PostTitleItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final PostItemView postItemView;

    public final TitleItemView titleItemView;

    private PostTitleItemBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final PostItemView postItemView,
        @NonNull final TitleItemView titleItemView
    ) {
        this.root = rootView;
        this.postItemView = postItemView;
        this.titleItemView = titleItemView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PostTitleItemBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent
    ) {
        int id;
        // parent may be null; when it is not, it only supplies layout params, because attachToRoot
        // is false and the view is never added to it, which leaves the caller to attach getRoot().
        final View rootView = inflater.inflate(R.layout.post_title_item, parent, false);
        id = R.id.post_item;
        final PostItemView postItemView = ViewBindings.findChildViewById(rootView, id);
        if (postItemView != null) {
            // Assigned before the second lookup so that a missing title_item, with post_item
            // present, is the ID reported.
            id = R.id.title_item;
            final TitleItemView titleItemView = ViewBindings.findChildViewById(rootView, id);
            if (titleItemView != null) {
                // The root element must be a ConstraintLayout for this cast to succeed.
                return new PostTitleItemBinding(
                    (ConstraintLayout) rootView,
                    postItemView,
                    titleItemView
                );
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
            "Missing required view with ID: "
                .concat(resourceName)
        );
    }
}
